// Stand-in for the app's on-device recogniser of a local audio file (no package served here
// offers one): ffmpeg makes a 16 kHz mono WAV and Debian's pocketsphinx recognises it, as the
// backend stand-in does for uploaded files. Listener callbacks arrive on the main thread.
package speech

import android.os.Handler
import android.os.Looper
import java.io.File
import java.nio.file.Files

object AudioTranscriber {

    interface Listener {
        fun onStart()

        fun onError(msg: String)

        fun onResult(result: String)
    }

    private val main = Handler(Looper.getMainLooper())

    fun transcribe(path: String, listener: Listener) {
        listener.onStart()
        Thread({
            val dir = Files.createTempDirectory("recognise").toFile()
            try {
                val wav = File(dir, "in.wav")
                val out = File(dir, "out.txt")
                val converted = ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-i", path, "-ar", "16000", "-ac", "1", wav.path)
                    .redirectErrorStream(true).redirectOutput(File(dir, "log.txt")).start().waitFor() == 0
                val recognised = converted && ProcessBuilder("pocketsphinx_continuous", "-infile", wav.path, "-logfn", "/dev/null")
                    .redirectOutput(out).redirectError(ProcessBuilder.Redirect.DISCARD).start().waitFor() == 0
                if (recognised) {
                    val text = out.readLines().filter { it.isNotBlank() }.joinToString(" ")
                    main.post { listener.onResult(text) }
                } else {
                    main.post { listener.onError("识别失败") }
                }
            } catch (e: Exception) {
                main.post { listener.onError(e.toString()) }
            } finally {
                dir.deleteRecursively()
            }
        }, "audio-transcriber").start()
    }
}
