/*
 * Shows a full-width bottom sheet where the user picks a channel layout, a sample rate and a file
 * format for recording. The constructor values seed three mutable fields, and the three update*Ui
 * methods paint one option of each group as checked. Every option click rewrites its field and
 * repaints only that group. Nothing is reported while options change: only the confirm button
 * passes the three current fields to OnRecordSelectListener, and cancel dismisses and discards the
 * choices.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import audioconfig.AudioChannel
import audioconfig.SampleRate
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogRecordBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

//录音对话框
class SelectRecordDialog(
        mContext: Context,
        mChannel: AudioChannel,
        mSampleRate: SampleRate,
        audioFormat: String,
        mOnDialogClickListener: OnRecordSelectListener
) : BaseBindingDialog<DialogRecordBinding>(mContext, R.style.dialog_bottom_full) {
    /**
     * Receives the final selection, and it is called only from onSureClick.
     */
    private val listener: OnRecordSelectListener
    /**
     * channel, sampleRate and audioFormat hold the working choice. They start as the constructor
     * arguments and are changed only by the option click handlers.
     */
    private var channel: AudioChannel
    private var sampleRate: SampleRate
    /**
     * Holds an extension with its leading dot, such as ".wav", and it is passed to the listener
     * exactly as stored.
     */
    private var audioFormat: String

    init {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        // Clearing the decor view padding lets the MATCH_PARENT width set below fill the screen
        // width instead of keeping the window's default inset.
        window?.getDecorView()?.setPadding(0, 0, 0, 0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        this.listener = mOnDialogClickListener
        this.channel = mChannel
        this.sampleRate = mSampleRate
        this.audioFormat = audioFormat
        // The fields are assigned first, and then each group is painted once from them so the
        // dialog opens showing the incoming settings. Click listeners are attached afterwards.
        updateChannelUi(channel)
        updateSampleRateUi(sampleRate)
        updateFormatUi(this.audioFormat)
        // 手动设置每个控件的点击事件并关联到统一的方法中
        initOptionListeners()
        binding.viewCancle.setOnClickListener { onCancelClick() }
        binding.viewSure.setOnClickListener { onSureClick() }
        // The three format views are wired here, while the channel and sample-rate views are wired
        // in initOptionListeners.
        binding.viewMp3.setOnClickListener { onMp3Click() }
        binding.viewM4a.setOnClickListener { onM4aClick() }
        binding.viewWav.setOnClickListener { onWavClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onSureClick() {
        // Reports the working values as they stand, even if the user changed nothing, and only
        // then closes the dialog.
        listener.onRecordSelected(channel, sampleRate, audioFormat)
        dismiss()
    }

    /**
     * Marks exactly one of the three format views as checked by swapping backgrounds. The match is
     * exact and case-sensitive, so a value such as ".M4A" or ".aac" hits no branch and leaves all
     * three backgrounds as they were, while audioFormat still keeps that value.
     */
    private fun updateFormatUi(format: String) {
        when (format) {
            ".m4a" -> {
                binding.viewMp3.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_unchecked))
                binding.viewM4a.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_checked))
                binding.viewWav.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_unchecked))
            }

            ".mp3" ->{
                binding.viewMp3.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_checked))
                binding.viewM4a.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_unchecked))
                binding.viewWav.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_unchecked))
            }

            ".wav" -> {
                binding.viewMp3.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_unchecked))
                binding.viewM4a.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_unchecked))
                binding.viewWav.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_checked))
            }
        }
    }

    /**
     * STEREO checks viewDouble and MONO checks viewSingle, and the other view in the pair gets the
     * unchecked background.
     */
    private fun updateChannelUi(channel: AudioChannel) {
        when (channel) {
            AudioChannel.STEREO -> {
                binding.viewDouble.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_checked))
                binding.viewSingle.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_unchecked))
            }

            AudioChannel.MONO -> {
                binding.viewDouble.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_unchecked))
                binding.viewSingle.setBackground(ContextCompat.getDrawable(context, R.drawable.radiobutton_background_checked))
            }
        }
    }

    /**
     * Sets all six rate views on every call, the selected one to the checked drawable and the
     * other five to unchecked, so the previous selection is cleared. For HZ_22050, only HZ22050
     * ends up checked.
     */
    private fun updateSampleRateUi(sampleRate: SampleRate) {
        val checkedDrawable = R.drawable.radiobutton_background_checked
        val uncheckedDrawable = R.drawable.radiobutton_background_unchecked
        when (sampleRate) {
            SampleRate.HZ_48000 -> {
                binding.HZ48000.setBackground(ContextCompat.getDrawable(context, checkedDrawable))
                binding.HZ44100.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ32000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ22050.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ16000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ11025.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
            }
            SampleRate.HZ_44100 -> {
                binding.HZ48000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ44100.setBackground(ContextCompat.getDrawable(context, checkedDrawable))
                binding.HZ32000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ22050.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ16000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ11025.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
            }
            SampleRate.HZ_32000 -> {
                binding.HZ48000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ44100.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ32000.setBackground(ContextCompat.getDrawable(context, checkedDrawable))
                binding.HZ22050.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ16000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ11025.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
            }
            SampleRate.HZ_22050 -> {
                binding.HZ48000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ44100.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ32000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ22050.setBackground(ContextCompat.getDrawable(context, checkedDrawable))
                binding.HZ16000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ11025.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
            }
            SampleRate.HZ_16000 -> {
                binding.HZ48000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ44100.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ32000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ22050.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ16000.setBackground(ContextCompat.getDrawable(context, checkedDrawable))
                binding.HZ11025.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
            }
            SampleRate.HZ_11025 -> {
                binding.HZ48000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ44100.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ32000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ22050.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ16000.setBackground(ContextCompat.getDrawable(context, uncheckedDrawable))
                binding.HZ11025.setBackground(ContextCompat.getDrawable(context, checkedDrawable))
            }
        }
    }

    /**
     * Each option handler follows the same order: store the new value first, then repaint its
     * group from that field, so the stored choice and the checked background stay in step.
     */
    private fun onStereoClick() {
        channel = AudioChannel.STEREO
        updateChannelUi(channel)
    }

    private fun onMonoClick() {
        channel = AudioChannel.MONO
        updateChannelUi(channel)
    }

    /**
     * Attaches handlers for the two channel views and the six sample-rate views. Each handler
     * touches only its own group, so choosing a rate does not reset the channel or the format.
     */
    private fun initOptionListeners() {
        binding.viewDouble.setOnClickListener { onStereoClick() }
        binding.viewSingle.setOnClickListener { onMonoClick() }
        binding.HZ48000.setOnClickListener { onHz48000Click() }
        binding.HZ44100.setOnClickListener { onHz44100Click() }
        binding.HZ32000.setOnClickListener { onHz32000Click() }
        binding.HZ22050.setOnClickListener { onHz22050Click() }
        binding.HZ16000.setOnClickListener { onHz16000Click() }
        binding.HZ11025.setOnClickListener { onHz11025Click() }
    }

    /**
     * Format handlers write the literal with its leading dot, the same strings updateFormatUi
     * matches on.
     */
    private fun onMp3Click() {
        audioFormat = ".mp3"
        updateFormatUi(".mp3")
    }

    private fun onM4aClick() {
        audioFormat = ".m4a"
        updateFormatUi(".m4a")
    }

    private fun onWavClick() {
        audioFormat = ".wav"
        updateFormatUi(".wav")
    }

    /**
     * Sample-rate handlers store the SampleRate constant, and the listener receives that constant
     * rather than a numeric rate.
     */
    private fun onHz48000Click() {
        sampleRate = SampleRate.HZ_48000
        updateSampleRateUi(sampleRate)
    }

    private fun onHz44100Click() {
        sampleRate = SampleRate.HZ_44100
        updateSampleRateUi(sampleRate)
    }

    private fun onHz32000Click() {
        sampleRate = SampleRate.HZ_32000
        updateSampleRateUi(sampleRate)
    }

    private fun onHz22050Click() {
        sampleRate = SampleRate.HZ_22050
        updateSampleRateUi(sampleRate)
    }

    private fun onHz16000Click() {
        sampleRate = SampleRate.HZ_16000
        updateSampleRateUi(sampleRate)
    }

    private fun onHz11025Click() {
        sampleRate = SampleRate.HZ_11025
        updateSampleRateUi(sampleRate)
    }

    /**
     * Implemented by the caller to receive the confirmed channel, sample rate and dotted format
     * string in a single call when the user confirms.
     */
    interface OnRecordSelectListener {
        fun onRecordSelected(channel: AudioChannel, sampleRate: SampleRate, format: String)
    }

}
