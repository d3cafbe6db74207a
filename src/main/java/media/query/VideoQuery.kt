/*
 * Lists every video in the external MediaStore, newest first, with no filter.
 */
package media.query

import android.content.Context
import android.provider.MediaStore
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import media.MediaQuery

/** 查询设备上的视频。 */
object VideoQuery {
    fun queryVideos(context: Context): ArrayList<MediaInfo> =
        MediaQuery.query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null)
}
