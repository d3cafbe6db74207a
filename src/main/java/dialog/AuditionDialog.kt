/*
 * Plays a preview of the synthesized audio as soon as it is built. With background audio, it first
 * runs an FFmpeg mix into a cache file and plays that file when the task finishes. Both buttons go
 * through stop, which releases the player, deletes the mix file and dismisses the dialog, before
 * the callback runs.
 */
package dialog

import android.content.Context
import android.view.ViewGroup
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogAuditionBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog
import utils.AudioPlayer
import java.io.File

/**
 * 试听：播放合成的试听音频（有背景音乐时先与背景音乐混合），可选择保存（onSuccess）或关闭（onClose）。
 * 构造后即显示。
 */
class AuditionDialog(
    context: Context,
    private val audioPath: String,
    private val bgAudioPath: String,
    private val mixVolume: Int,
    private val voiceDelayMs: Int,
    private val hasBgAudio: Boolean,
    private val callback: SynthesisCallback
) : BaseBindingDialog<DialogAuditionBinding>(context, R.style.DialogTheme) {

    interface SynthesisCallback {
        fun onSuccess()
        fun onClose()
    }

    private val player = AudioPlayer.create()
    /**
     * For "/x/voice.mp3" this is cacheDir/"audition.mp3", keeping the extension of the source.
     */
    private val mixedFile = File(context.cacheDir, "audition" + audioPath.substring(audioPath.lastIndexOf('.').coerceAtLeast(0)))

    init {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back and outside taps cannot close it, so the buttons, and their cleanup, are the only
        // way out.
        setCancelable(false)
        binding.btSure.text = "保存"
        binding.tvClose.text = "关闭"
        binding.btSure.setOnClickListener {
            stop()
            callback.onSuccess()
        }
        binding.tvClose.setOnClickListener {
            stop()
            callback.onClose()
        }
        // Shown before the work starts. play checks isShowing, so a mix that finishes after the
        // dialog is closed plays nothing.
        show()
        if (hasBgAudio) {
            TaskRunner.execute("", FFmpegCommands.buildBackgroundMixCommand(audioPath, bgAudioPath, voiceDelayMs, mixVolume, mixedFile.absolutePath),
                object : TaskRunner.Callback {
                    override fun onProgress(progress: Int) {}
                    override fun onFinish() = play(mixedFile.absolutePath)
                    override fun onCancel() {}
                    // On a failed mix the loading indicator is hidden and nothing plays.
                    override fun onError(message: String) = binding.avi.hide()
                })
        } else {
            play(audioPath)
        }
    }

    private fun play(path: String) {
        if (!isShowing) return
        binding.avi.show()
        // Set before play so AudioPlayer passes it to the new MediaPlayer. The indicator hides
        // when playback ends.
        player.setOnCompletionListener { binding.avi.hide() }
        try {
            player.play(path)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.avi.hide()
        }
    }

    private fun stop() {
        // Deleting a mix file that was never made has no effect.
        player.release()
        mixedFile.delete()
        dismiss()
    }
}
