package audioconfig

import android.media.MediaRecorder

/** Input a recording is taken from. */
enum class AudioSource(val source: Int) {
    /**
     * source is the MediaRecorder.AudioSource constant that AudioRecord is opened with.
     */
    MIC(MediaRecorder.AudioSource.MIC)
}
