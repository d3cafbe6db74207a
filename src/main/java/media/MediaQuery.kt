/*
 * Runs MediaStore queries. Each result row becomes a MediaInfo built with its content URI and with
 * play and select set to false. The audio, video and document query objects use query and differ
 * only in collection and filter. isAudioFile decides by file extension only.
 */
package media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo

/**
 * 媒体库查询：音频、视频与文档列表。
 */
object MediaQuery {
    private val audioExtensions = setOf("mp3", "wav", "m4a", "aac", "flac", "amr", "ogg", "wma", "pcm", "opus")

    /**
     * Matching ignores case, so "a.MP3" counts. A name with no dot gives "" and is not an audio
     * file.
     */
    fun isAudioFile(name: String): Boolean = name.substringAfterLast('.', "").lowercase() in audioExtensions

    /**
     * Rows of one MediaStore collection, newest first: lastModified in seconds, duration in ms,
     * size in bytes.
     */
    internal fun query(context: Context, collection: Uri, selection: String?, args: Array<String>?): ArrayList<MediaInfo> {
        val list = ArrayList<MediaInfo>()
        // The column order matters: the cursor is read by position as 0 id, 1 path, 2 name, 3
        // modified date, 4 size, 5 duration.
        val columns = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION
        )
        // A null cursor gives an empty list. use closes the cursor.
        context.contentResolver.query(collection, columns, selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                // Each item's URI is the collection URI with the row id appended. A missing
                // display name becomes "".
                list.add(
                    MediaInfo(
                        id, it.getString(1), Uri.withAppendedPath(collection, id.toString()), it.getLong(3),
                        it.getLong(4), it.getLong(5), it.getString(2) ?: "", play = false, select = false
                    )
                )
            }
        }
        return list
    }
}
