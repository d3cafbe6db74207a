package audiorecord

import java.io.File

object RecorderFactory {
    /** A recorder writing a WAV file, whatever the file's extension. */
    fun create(callback: RecorderCallbacks.RecorderCallback, file: File): AudioRecorder = WavRecorder(callback, file)
}
