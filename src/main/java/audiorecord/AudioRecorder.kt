package audiorecord

import java.io.IOException

/** A recording into a file that can be paused and resumed. */
interface AudioRecorder {
    fun start()
    fun pause()
    fun resume()

    /**
     * stop may throw IOException while finishing the file.
     */
    @Throws(IOException::class)
    fun stop()
}
