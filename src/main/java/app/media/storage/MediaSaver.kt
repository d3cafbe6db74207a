package app.media.storage

import android.content.Context
import app.time.FileUriHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Object responsible for saving various media files.
 */
object MediaSaver {

    /**
     * The returned path is built by string interpolation, so a null path from FileUriHelper comes
     * back as the text "null" rather than null.
     */
    fun saveAudio(getContext: Context, getFormat: String, getFileName: String): String {
        val getUri = MediaStoreInserter.insertAudio(getContext, getFormat, getFileName)
        val getNowPath = FileUriHelper.getPath(getContext, getUri)
        return "$getNowPath"
    }

    /**
     * The timestamp is prefixed to the name; with second resolution, two saves of the same name in
     * one second get the same display name, e.g. "20240101_120000rec" plus the format.
     */
    fun saveAudioWithTimestamp(getContext: Context, getFormat: String, getFileName: String): String {
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val mImageFileName = "$timeStamp$getFileName"
        val getUri = MediaStoreInserter.insertAudio(getContext, getFormat, mImageFileName)

        val getNowPath = FileUriHelper.getPath(getContext, getUri)
        return "$getNowPath"


    }

    fun saveFileWithTimestamp(getContext: Context, getFormat: String, getFileName: String): String {
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val mImageFileName = "$timeStamp$getFileName"

        val getUri = MediaStoreInserter.insertFile(
            getContext,
            getFormat, mImageFileName)
        val getNowPath = FileUriHelper.getPath(getContext, getUri)
        return "$getNowPath"
    }

    /**
     * 保存图片到媒体数据库（按时间命名）
     */
    fun saveImageWithTimestamp(getContext: Context, getFormat: String = ".png", getFileName: String = ""): String {
        // With default arguments this produces a name like "yyyyMMdd_HHmmss.png", the timestamp
        // alone plus the extension.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val mImageFileName = "$timeStamp$getFileName"
        val getUri = MediaStoreInserter.insertImage(getContext, getFormat, mImageFileName)

        val getNowPath = FileUriHelper.getPath(getContext, getUri)
        return "$getNowPath"
    }
}
