/*
 * Resolves a Uri to a path. A null Uri gives null, a file Uri gives its own path, and any other
 * Uri is queried for its DATA column.
 */
package app.time

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * 由媒体库 Uri 取得文件路径。
 */
object FileUriHelper {

    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == "file") return uri.path
        // Only the first row's value is used; a null cursor or no rows gives null.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }
}
