// Stand-in for the speech recognition SDK the app's recogniser drives: records 16 kHz mono PCM
// from the microphone (AudioRecord) until stopped, then recognises it with Debian's pocketsphinx
// (English model; every language id is answered by the same engine).
package speechengine

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class SpeechEngine(private val context: Context) {
    interface Callback {
        fun onReady()
        fun onSpeechBegin()
        fun onSpeechEnd()
        fun onFinalResult(text: String)
        fun onLongSpeechFinish()
        fun onExit()
    }

    var callback: Callback? = null

    @Volatile
    private var session: Session? = null

    /** Input device for the microphone; null is the built-in one. Applies to a running session at once. */
    @Volatile
    var inputDevice: AudioDeviceInfo? = null
        set(value) {
            field = value
            session?.record?.preferredDevice = value
        }

    /**
     * params is ignored in this stub, and each call stops any running session's recording and
     * starts a new one.
     */
    fun start(params: Map<String, Any>) {
        session?.recording = false
        session = Session().also { it.start() }
    }

    /** Ends recording; the recorded speech is then recognised and reported. */
    fun stop() {
        session?.recording = false
    }

    /** Ends recording without recognising. */
    fun cancel() {
        session?.let { it.cancelled = true; it.recording = false }
        session = null
    }

    private inner class Session : Thread("SpeechEngine") {
        @Volatile var recording = true
        @Volatile var cancelled = false
        @Volatile var record: AudioRecord? = null

        @SuppressLint("MissingPermission")
        override fun run() {
            val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(RATE / 5)
            val mic = AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
            mic.preferredDevice = inputDevice
            record = mic
            mic.startRecording()
            callback?.onReady()
            val pcm = ByteArrayOutputStream()
            val buffer = ByteArray(size)
            var speaking = false
            while (recording) {
                val read = mic.read(buffer, 0, size)
                if (read < 0) break
                pcm.write(buffer, 0, read)
                if (!speaking && loud(buffer, read)) {
                    speaking = true
                    callback?.onSpeechBegin()
                }
            }
            mic.stop()
            mic.release()
            if (cancelled) return
            callback?.onSpeechEnd()
            val text = recognise(pcm.toByteArray())
            if (text.isNotEmpty()) callback?.onFinalResult(text)
            callback?.onLongSpeechFinish()
            if (session === this) callback?.onExit()
        }
    }

    private fun loud(buffer: ByteArray, size: Int): Boolean {
        val samples = ByteBuffer.wrap(buffer, 0, size).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        while (samples.hasRemaining()) if (Math.abs(samples.get().toInt()) > 1000) return true
        return false
    }

    private fun recognise(pcm: ByteArray): String {
        if (pcm.isEmpty()) return ""
        val wav = File.createTempFile("speech", ".wav", context.cacheDir)
        try {
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVE".toByteArray())
                .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2)
                .putShort(2).putShort(16).put("data".toByteArray()).putInt(pcm.size)
            wav.writeBytes(header.array() + pcm)
            val process = ProcessBuilder("pocketsphinx_continuous", "-infile", wav.path, "-logfn", "/dev/null")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val text = process.inputStream.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")
            process.waitFor()
            return text
        } finally {
            wav.delete()
        }
    }

    private companion object {
        const val RATE = 16000
    }
}
