// Stand-in for RxFFmpeg's runner (io.microshow.rxffmpeg), not served here: runs Debian's ffmpeg
// with the built arguments, reports progress from ffmpeg's own progress lines, a non-zero exit as
// an error, and exit() as a cancel that ends the running process.
package io.microshow.rxffmpeg

class RxFFmpegInvoke private constructor() {

    interface IFFmpegListener {
        fun onFinish()
        fun onProgress(progress: Int, progressTime: Long)
        fun onCancel()
        fun onError(message: String?)
    }

    companion object {
        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = instance
    }

    @Volatile
    private var process: Process? = null
    @Volatile
    private var cancelled = false

    /** Runs the command on the calling thread and returns once ffmpeg has ended. */
    fun runCommand(command: Array<String>, listener: IFFmpegListener?) {
        cancelled = false
        val started = try {
            ProcessBuilder(*command).redirectErrorStream(true).start()
        } catch (e: Exception) {
            listener?.onError(e.message)
            return
        }
        process = started
        var durationMs = 0L
        val tail = ArrayDeque<String>()
        started.inputStream.bufferedReader().forEachLine { line ->
            if (tail.size == 20) tail.removeFirst()
            tail.addLast(line)
            if (durationMs == 0L) clock(line, "Duration: ")?.let { durationMs = it }
            clock(line, "time=")?.let { time ->
                if (durationMs > 0) listener?.onProgress((time * 100 / durationMs).toInt().coerceIn(0, 100), time)
            }
        }
        val code = started.waitFor()
        process = null
        when {
            cancelled -> listener?.onCancel()
            code == 0 -> listener?.onFinish()
            else -> listener?.onError(tail.joinToString("\n"))
        }
    }

    /** Ends the running command, which then reports a cancel. */
    fun exit() {
        process?.let {
            cancelled = true
            it.destroy()
        }
    }

    // "HH:MM:SS.xx" after the label, in milliseconds.
    private fun clock(line: String, label: String): Long? {
        val at = line.indexOf(label)
        if (at < 0) return null
        val parts = line.substring(at + label.length).substringBefore(',').substringBefore(' ').split(':')
        if (parts.size != 3) return null
        val h = parts[0].toLongOrNull() ?: return null
        val m = parts[1].toLongOrNull() ?: return null
        val s = parts[2].toDoubleOrNull() ?: return null
        return ((h * 3600 + m * 60) * 1000 + s * 1000).toLong()
    }
}
