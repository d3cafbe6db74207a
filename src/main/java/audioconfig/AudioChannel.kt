package audioconfig

import android.media.AudioFormat

/** Channel layout of a recording, with the AudioRecord channel mask it stands for. */
enum class AudioChannel(val channel: Int, val count: Int) {
    /**
     * count is samples per frame: it sets the frame size (count × 2 bytes) and the WAV header's
     * channel field.
     */
    STEREO(AudioFormat.CHANNEL_IN_STEREO, 2),
    MONO(AudioFormat.CHANNEL_IN_MONO, 1)
}
