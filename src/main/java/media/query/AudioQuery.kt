/*
 * Lists audio from the external MediaStore, newest first, optionally limited to one directory.
 */
package media.query

import android.content.Context
import android.provider.MediaStore
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import media.MediaQuery

/** 查询设备上的音频，可限定在某个目录下。 */
object AudioQuery {
    /**
     * Returns the object itself.
     */
    val instance get() = this

    /**
     * "/sdcard/Music" becomes the pattern "/sdcard/Music/%", which also matches files in
     * subfolders. A null dir removes the filter.
     */
    fun queryAudio(context: Context, dir: String? = null): ArrayList<MediaInfo> = MediaQuery.query(
        context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        dir?.let { MediaStore.MediaColumns.DATA + " LIKE ?" }, dir?.let { arrayOf("$it/%") }
    )
}
