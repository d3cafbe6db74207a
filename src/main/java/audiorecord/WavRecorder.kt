/*
 * Writes a WAV file in three stages: a zeroed 44-byte header placeholder first, then raw PCM
 * appended by a reader thread, then the real header once stop knows the data size. start opens the
 * file and calls resume. resume opens a fresh AudioRecord and reader thread. pause clears the
 * reading flag and waits for the thread, which stops and releases its AudioRecord. stop pauses and
 * then writes the header. The reading flag is shared between the caller's thread and the reader
 * thread.
 */
package audiorecord

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import java.io.File
import java.io.RandomAccessFile

/**
 * Reads 16-bit PCM from AudioRecord on its own thread and appends it to a WAV file. Pausing closes
 * the microphone; stop fills in the WAV header's sizes.
 */
internal class WavRecorder(private val callback: RecorderCallbacks.RecorderCallback, private val file: File) : AudioRecorder {
    private var out: RandomAccessFile? = null
    private var reader: Thread? = null

    /**
     * Volatile so that the reader thread sees pause's false and leaves its loop.
     */
    @Volatile
    private var reading = false

    override fun start() {
        out = RandomAccessFile(file, "rw").apply {
            setLength(0)
            write(ByteArray(HEADER_SIZE))
        }
        resume()
    }

    override fun pause() {
        reading = false
        // Joining means no write to out is still running once pause returns, and stop relies on
        // that before it seeks.
        reader?.join()
        reader = null
    }

    @SuppressLint("MissingPermission")
    override fun resume() {
        // A resume while a reader is running does nothing, so there is never more than one
        // AudioRecord at a time.
        if (reader != null) return
        val config = callback.config
        // A frame is one 16-bit sample per channel. For example, 44100 Hz stereo gives a frame of
        // 4 bytes and a floor of 4410 × 4 = 17640 bytes, a tenth of a second, before the size is
        // rounded down to whole frames.
        val frame = config.channels * 2
        // Whole frames only: AudioRecord refuses a buffer that splits one.
        val size = AudioRecord.getMinBufferSize(config.sampleRate, config.channelMask, AudioFormat.ENCODING_PCM_16BIT)
            .coerceAtLeast(config.sampleRate / 10 * frame) / frame * frame
        val record = AudioRecord(config.source, config.sampleRate, config.channelMask, AudioFormat.ENCODING_PCM_16BIT, size)
        reading = true
        reader = Thread({ pull(record, ByteArray(size)) }, "WavRecorder").apply { start() }
    }

    private fun pull(record: AudioRecord, buffer: ByteArray) {
        record.startRecording()
        try {
            while (reading) {
                val read = record.read(buffer, 0, buffer.size)
                // A negative read is an AudioRecord error code and ends the loop; the finally
                // block still stops and releases the record.
                if (read < 0) break
                if (read == 0) continue
                out!!.write(buffer, 0, read)
                // The chunk holds the same buffer that the next read overwrites, so its bytes are
                // valid only during this call.
                callback.listener.onAudioChunk(AudioChunk(buffer, read))
            }
        } finally {
            record.stop()
            record.release()
        }
    }

    override fun stop() {
        pause()
        // A stop without start, or a second stop, finds out null and returns.
        val file = out ?: return
        out = null
        val config = callback.config
        // Everything past the placeholder is PCM. For example, one second of mono 16000 Hz audio
        // gives 32000 bytes, and the RIFF size written is that plus 36.
        val dataSize = file.length() - HEADER_SIZE
        val header = java.nio.ByteBuffer.allocate(HEADER_SIZE).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt((dataSize + 36).toInt()).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(config.channels.toShort())
            .putInt(config.sampleRate).putInt(config.sampleRate * config.channels * 2)
            .putShort((config.channels * 2).toShort()).putShort(16)
            .put("data".toByteArray()).putInt(dataSize.toInt())
        // The header overwrites the zeroed placeholder in place and leaves the PCM after it
        // untouched.
        file.seek(0)
        file.write(header.array())
        file.close()
    }

    private companion object {
        const val HEADER_SIZE = 44
    }
}
