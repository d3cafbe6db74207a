package app.time

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/**
 * 文件工具：文件名、扩展名、删除、重命名与媒体库刷新。
 */
object FileHelper {

    /** The last path segment of a path or URL, query left out. */
    fun getFileName(path: String): String = path.substringBefore('?').substringAfterLast('/')

    /** The extension without the dot, or null when the name has none. */
    fun getExtension(path: String): String? =
        getFileName(path).substringAfterLast('.', "").ifEmpty { null }

    /**
     * Same result as getExtension.
     */
    fun getFileExtension(path: String): String? = getExtension(path)

    /**
     * Removes a directory with everything in it; false if any part could not be deleted.
     */
    fun delete(path: String): Boolean = File(path).deleteRecursively()

    /**
     * Deletes only a file or an empty directory.
     */
    fun deleteFile(path: String): Boolean = File(path).delete()

    fun notifyMediaScan(context: Context, path: String) {
        // With no MIME types and no listener, the scanner infers the type and reports no result.
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /** Moves the file at oldPath onto newPath, replacing what is there. */
    fun renameFile(oldPath: String, newPath: String): Boolean {
        val source = File(oldPath)
        val target = File(newPath)
        // renameTo fails across mount points, so the file is then copied over the target and the
        // source deleted; an exception from either step yields false.
        return source.renameTo(target) || runCatching {
            source.copyTo(target, overwrite = true)
            source.delete()
        }.getOrDefault(false)
    }
}
