/*
 * Clears the page's input text when the confirm dialog is accepted; closing the dialog leaves the
 * text as it is.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog

/**
 * 清空文字输入内容的确认监听器
 *
 * @param activity TextPhotoActivity 实例
 */
class ClearTextListener(private val activity: TextPhotoActivity) : ConfirmDialog.ConfirmListener {
    /**
     * The input field's text is assumed to be non-null here.
     */
    override fun onConfirm(value: Any?) {
        // 清空 ActivityTextPhotoBinding 中的输入文字
        activity.binding.inputText.text!!.clear()
    }

    override fun onClose(value: Any?) {}
}
