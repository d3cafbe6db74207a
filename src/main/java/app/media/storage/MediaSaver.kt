/*
 * Creates MediaStore entries through MediaStoreInserter and turns the returned content URI into a
 * path string with FileUriHelper. The timestamped variants prefix fileName with the local time in
 * yyyyMMdd_HHmmss form, so the final display name is that stamp, then fileName, then format. Only
 * the entry is created here; no bytes are written.
 */
package app.media.storage

import android.content.Context
import app.time.FileUriHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Object responsible for saving various media files.
 */
object MediaSaver {

    fun saveAudio(context: Context, format: String, fileName: String): String {
        val uri = MediaStoreInserter.insertAudio(context, format, fileName)
        val path = FileUriHelper.getPath(context, uri)
        // The string template turns a null path into the text "null" rather than returning null.
        return "$path"
    }

    fun saveAudioWithTimestamp(context: Context, format: String, fileName: String): String {
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val name = "$timeStamp$fileName"
        val uri = MediaStoreInserter.insertAudio(context, format, name)

        val path = FileUriHelper.getPath(context, uri)
        return "$path"


    }

    fun saveFileWithTimestamp(context: Context, format: String, fileName: String): String {
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val name = "$timeStamp$fileName"

        val uri = MediaStoreInserter.insertFile(
            context,
            format, name)
        val path = FileUriHelper.getPath(context, uri)
        return "$path"
    }

    /**
     * 保存图片到媒体数据库（按时间命名）
     */
    fun saveImageWithTimestamp(context: Context, format: String = ".png", fileName: String = ""): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val name = "$timeStamp$fileName"
        val uri = MediaStoreInserter.insertImage(context, format, name)

        val path = FileUriHelper.getPath(context, uri)
        return "$path"
    }
}
