/*
 * Picks a text reader by file extension and returns the plain text of a PDF, TXT, DOC or DOCX
 * file. Any other extension gives an empty string. Each reader opens its own stream and closes it
 * with use. Only IOException is caught: it is printed and swallowed, so callers get empty or
 * partial text rather than an exception, while other exceptions from the parsers propagate.
 */
package app.media.storage

import app.time.FileHelper
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException

/**
 * Object responsible for extracting text from documents.
 */
object DocumentTextExtractor {

    private fun extractPdfText(filePath: String): String {
        val resultBuilder = StringBuilder()
        val pdfFile = File(filePath)
        try {
            // Pages are read from 1 up to the page count.
            // The reader takes the whole file in, so the stream is closed once it is made; the
            // document is closed after the pages, also when one fails to read (an IOException then
            // returns an empty string).
            FileInputStream(pdfFile).use { PdfReader(it) }.use { pdfDocument ->
                // pages are numbered from 1
                for (pageIndex in 1..pdfDocument.numberOfPages) {
                    // Each page's text is followed by a newline, so a two-page file yields
                    // "page1\npage2\n".
                    val pageText = PdfTextExtractor(pdfDocument).getTextFromPage(pageIndex)
                    resultBuilder.append(pageText).append("\n")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return resultBuilder.toString()
    }

    /**
     * FileReader decodes with the platform default charset. A newline is appended after every
     * line, so non-empty output always ends in "\n". On an IOException midway the lines read so
     * far are still returned.
     */
    private fun extractTxtText(filePath: String): String {
        val resultBuilder = StringBuilder()
        try {
            BufferedReader(FileReader(filePath)).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    resultBuilder.append(line).append("\n")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return resultBuilder.toString()
    }


    /**
     * Parses a legacy binary Word file through a POIFS container and HWPF. If reading fails, the
     * initial empty string is returned.
     */
    fun extractDocText(filePath: String?): String {
        var text = ""
        try {
            FileInputStream(filePath).use { fis ->
                val fsPoiFile = POIFSFileSystem(fis)
                val docPoiFile = HWPFDocument(fsPoiFile)
                text =docPoiFile.text.toString()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text
    }

    /**
     * Reads an OOXML Word file and takes its text through XWPFWordExtractor. It returns an empty
     * string when an IOException occurs.
     */
    fun extractDocxText(filePath: String?): String {
        var text = ""
        try {
            FileInputStream(filePath).use { fis ->
                val docx = XWPFDocument(fis)
                val doc = XWPFWordExtractor(docx)
                text = doc.text
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text
    }

    /**
     * The match is on the exact string FileHelper returns. Any value other than the four listed
     * gives an empty string, just like a failed read.
     */
    fun extractText(filePath: String): String {
        val fileExtension = FileHelper.getFileExtension(filePath)
        return when (fileExtension) {
            "doc" -> extractDocText(filePath)
            "pdf" -> extractPdfText(filePath)
            "txt" -> extractTxtText(filePath)
            "docx" -> extractDocxText(filePath)
            else -> ""
        }
    }
}
