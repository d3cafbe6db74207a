/*
 * Holds editable copies of the voice parameters in its own fields. Radio groups and seek bars
 * write to those fields on every change, and the +/- buttons step the delay. Only the confirm
 * button passes the current values to the listener. Closing with back or outside does not call the
 * listener, so those edits are lost.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogSettingBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

/**
 * 发音设置：音色、音量、语速、音调、格式，有背景音乐时还有背景音量和人声延迟（毫秒，按秒调整）。
 * 以当前值构造后即显示，确定时把全部值交给 [ParamChangeListener]。
 */
class ParamSettingDialog(
    context: Context,
    private var voiceType: Int,
    private var volume: Int,
    private var speed: Int,
    private var pitch: Int,
    private var audioFormat: Int,
    private var mixVolume: Int,
    private var voiceDelayMs: Int,
    hasBgAudio: Boolean,
    private val listener: ParamChangeListener
) : BaseBindingDialog<DialogSettingBinding>(context, R.style.DialogTheme) {

    interface ParamChangeListener {
        fun onParamsChanged(voiceType: Int, volume: Int, speed: Int, pitch: Int, audioFormat: Int, mixVolume: Int, voiceDelayMs: Int)
    }

    // 音色 per：度小美 0、度小宇 1、度逍遥 3、度丫丫 4
    private val voices = linkedMapOf(
        R.id.voiceWoman to 0, R.id.voiceMan to 1, R.id.voiceXiaoYao to 3, R.id.voiceYaYa to 4
    )

    init {
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(true)
        binding.run {
            tvTitle.text = "发音设置"
            // Checks the button whose value matches voiceType. An unknown value, such as 2, shows
            // the first voice instead.
            rgVoice.check(voices.entries.firstOrNull { it.value == voiceType }?.key ?: R.id.voiceWoman)
            // An id not in the map leaves voiceType unchanged.
            rgVoice.setOnCheckedChangeListener { _, id -> voiceType = voices[id] ?: voiceType }
            // Only 6 shows as WAV. Any other value shows MP3 but keeps its original number until
            // the user picks a format, which then sets 6 or 3.
            rgFormat.check(if (audioFormat == 6) R.id.formatWav else R.id.formatMp3)
            rgFormat.setOnCheckedChangeListener { _, id -> audioFormat = if (id == R.id.formatWav) 6 else 3 }

            // Volume, speed and pitch each run from 0 to 15. An incoming 20 is clamped to 15 and
            // written back to the field at once.
            bindSeek(seekVoice, 15, volume) { volume = it; tvVoice.text = "音量：$it" }
            bindSeek(seekStep, 15, speed) { speed = it; tvStep.text = "语速：$it" }
            bindSeek(seekPitch, 15, pitch) { pitch = it; tvPitch.text = "音调：$it" }

            // The background row is only hidden. mixVolume and voiceDelayMs are still bound and
            // returned either way.
            llBg.visibility = if (hasBgAudio) View.VISIBLE else View.GONE
            bindSeek(BgSeek, 10, mixVolume) { mixVolume = it; tvBgVoice.text = "背景音量：$it" }
            showDelay()
            imStartAdd.setOnClickListener {
                // There is no upper limit. Reducing stops at 0.
                voiceDelayMs += 1000
                showDelay()
            }
            imStartReduce.setOnClickListener {
                voiceDelayMs = (voiceDelayMs - 1000).coerceAtLeast(0)
                showDelay()
            }

            btSure.setOnClickListener {
                listener.onParamsChanged(voiceType, volume, speed, pitch, audioFormat, mixVolume, voiceDelayMs)
                dismiss()
            }
        }
        show()
    }

    private fun showDelay() {
        // Whole seconds by integer division: 2500 ms shows as "2s".
        binding.tvshowTimes.text = "${voiceDelayMs / 1000}s"
    }

    /**
     * max is set before progress so the clamped value is not cut by an older max. onValue runs
     * once at the start to sync the field and the label with the clamped progress.
     */
    private fun bindSeek(seek: SeekBar, max: Int, value: Int, onValue: (Int) -> Unit) {
        seek.max = max
        seek.progress = value.coerceIn(0, max)
        onValue(seek.progress)
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onValue(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
