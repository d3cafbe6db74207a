package audiorecord

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File

/** Records the same PCM into a temporary WAV file and encodes it into the file's format on stop. */
internal class EncodingRecorder(callback: RecorderCallbacks.RecorderCallback, private val file: File) : AudioRecorder {
    /**
     * Created in the default temporary directory at construction, before start.
     */
    private val wav = File.createTempFile("recording", ".wav")
    private val recorder = WavRecorder(callback, wav)

    override fun start() = recorder.start()
    override fun pause() = recorder.pause()
    override fun resume() = recorder.resume()

    override fun stop() {
        // The WAV must be complete, header included, before ffmpeg reads it.
        recorder.stop()
        // Returns once ffmpeg has ended, so the file is complete when stop does.
        RxFFmpegInvoke.getInstance().runCommand(RxFFmpegCommandList().append("-i").append(wav.path).append(file.path).build(), null)
        // Deleted once ffmpeg returns, whatever the encoding's outcome.
        wav.delete()
    }
}
