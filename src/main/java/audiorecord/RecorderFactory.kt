package audiorecord

import java.io.File

/**
 * The extension is matched ignoring case; any other extension, or none, records plain WAV.
 */
object RecorderFactory {
    /** A recorder for the file's format: WAV as it is, MP3 and M4A encoded from WAV when it stops. */
    fun create(callback: RecorderCallbacks.RecorderCallback, file: File): AudioRecorder =
        when (file.extension.lowercase()) {
            "mp3", "m4a" -> EncodingRecorder(callback, file)
            else -> WavRecorder(callback, file)
        }
}
