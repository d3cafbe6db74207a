package audiorecord

import kotlin.math.abs

/** One buffer of 16-bit little-endian PCM read from the microphone. */
class AudioChunk(private val bytes: ByteArray, private val size: Int) {
    /** The loudest sample's magnitude (0..32768). */
    fun maxAmplitude(): Int {
        var max = 0
        var i = 0
        // An odd trailing byte, half a sample, is skipped.
        while (i + 1 < size) {
            // Low byte unsigned, high byte signed, so the sign survives: 0x00, 0x80 gives -32768,
            // magnitude 32768.
            val sample = (bytes[i].toInt() and 0xff) or (bytes[i + 1].toInt() shl 8)
            max = maxOf(max, abs(sample))
            i += 2
        }
        return max
    }
}
