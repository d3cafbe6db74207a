/*
 * Confirm-dialog listener that empties the synthesis screen's text input when the user confirms
 * and ignores closing.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import com.solvatec.speechtotext.databinding.ActivitySpeechSynthesisBinding
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog

class ClearInputListener(
    private val activity: SpeechSynthesisActivity
) : ConfirmDialog.ConfirmListener {

    // 监听确认事件
    override fun onConfirm(data: Any?) {
        // 清除输入框
        val binding = activity.binding as ActivitySpeechSynthesisBinding
        // The existing Editable is cleared in place; the !! throws if the field's text is null.
        binding.inputText.text!!.clear()
    }

    // 监听关闭确认事件
    override fun onClose(data: Any?) {
    }
}
