package com.solvatec.speechtotext.testing

import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.util.concurrent.TimeUnit

/** Spoken English made with espeak-ng, as raw 16-bit PCM at the given rate and channel count. */
fun spokenPcm(text: String, rate: Int, channels: Int): ByteArray {
    val dir = File(System.getProperty("java.io.tmpdir"))
    val wav = File.createTempFile("spoken", ".wav", dir)
    val raw = File.createTempFile("spoken", ".raw", dir)
    try {
        run("espeak-ng", "-w", wav.path, text)
        // The output is headerless signed 16-bit little-endian PCM, converted to the asked rate
        // and channels.
        run("ffmpeg", "-v", "error", "-y", "-i", wav.path, "-ar", "$rate", "-ac", "$channels", "-f", "s16le", raw.path)
        return raw.readBytes()
    } finally {
        wav.delete()
        raw.delete()
    }
}

private fun run(vararg command: String) {
    val p = ProcessBuilder(*command).redirectErrorStream(true).start()
    // Reading all output first keeps the process from stalling on a full pipe. The exit code is
    // ignored.
    p.inputStream.readBytes()
    p.waitFor(60, TimeUnit.SECONDS)
}

/** Makes the microphone (AudioRecord) play these bytes once, then silence-free waiting; answers whether all were read. */
fun feedMicrophone(pcm: ByteArray): () -> Boolean {
    var position = 0
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            if (position >= pcm.size) {
                // Once the bytes are used up, each read answers 0 after 10 ms, so recording goes
                // on with no new samples.
                Thread.sleep(10)
                return 0
            }
            val n = minOf(size, pcm.size - position)
            System.arraycopy(pcm, position, data, offset, n)
            position += n
            return n
        }
    })
    // This is true once every byte has been handed to the recorder, not once it has been written
    // out.
    return { position >= pcm.size }
}
