package com.solvatec.speechtotext.speech_to_text_ui

import android.view.View
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog

/**
 * 清除背景音频的确认监听器
 *
 * @param activity TextPhotoActivity 实例
 */
class ClearAudioListener(private val activity: TextPhotoActivity) : ConfirmDialog.ConfirmListener {
    /**
     * All four fields are reset together so the background path, row, volume and flag stay
     * consistent.
     */
    override fun onConfirm(value: Any?) {
        // An empty path, together with hasBgAudio = false, marks that no background audio is set.
        activity.bgAudioPath = ""
        activity.binding.rlBgAudio.visibility = View.GONE
        activity.bgVolume = 0
        activity.hasBgAudio = false
    }

    override fun onClose(value: Any?) {}
}
