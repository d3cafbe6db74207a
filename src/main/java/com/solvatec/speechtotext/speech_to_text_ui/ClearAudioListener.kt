/*
 * On confirm, drops the background audio for either host activity: it clears the stored path,
 * hides the background-audio row, resets the voice delay and marks that no background audio is
 * set. Closing the dialog does nothing.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Activity
import android.view.View
import com.solvatec.speechtotext.databinding.ActivitySpeechSynthesisBinding
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog

/**
 * 清除背景音频的确认监听器
 *
 * @param activity SpeechSynthesisActivity 或 TextPhotoActivity 实例
 */
class ClearAudioListener (
    private val activity: Activity
    ) : ConfirmDialog.ConfirmListener {
    override fun onConfirm(data: Any?) {
        // An Activity of any other type matches neither branch, so nothing changes.
        if (activity is SpeechSynthesisActivity) {
        // 清除音频文件路径并更新UI
        activity.bgAudioPath = ""                   // 清空音频文件路径
        val binding = activity.binding as ActivitySpeechSynthesisBinding
        binding.rlBgAudio.visibility = View.GONE
        // As in the branch below: the voice delay goes back to 0.
        activity.voiceDelayMs = 0
        activity.hasBgAudio = false
        } else if (activity is TextPhotoActivity) {
        activity.bgAudioPath = ""
        activity.binding.rlBgAudio.visibility = View.GONE
        activity.voiceDelayMs = 0
        activity.hasBgAudio = false
        }
    }

    override fun onClose(data: Any?) {
    }
}
