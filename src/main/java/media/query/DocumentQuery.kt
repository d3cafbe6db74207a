/*
 * Lists files from the external MediaStore whose path ends in one of four extensions, newest
 * first.
 */
package media.query

import android.content.Context
import android.provider.MediaStore
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import media.MediaQuery

/** 查询设备上的文档：doc、docx、pdf、txt。 */
object DocumentQuery {
    private val extensions = listOf("doc", "docx", "pdf", "txt")

    /**
     * Builds one LIKE clause per extension joined with OR, with args "%.doc", "%.docx", and so on,
     * so the placeholders and args always match in number.
     */
    fun queryDocuments(context: Context): ArrayList<MediaInfo> = MediaQuery.query(
        context, MediaStore.Files.getContentUri("external"),
        extensions.joinToString(" OR ") { MediaStore.MediaColumns.DATA + " LIKE ?" },
        extensions.map { "%.$it" }.toTypedArray()
    )
}
