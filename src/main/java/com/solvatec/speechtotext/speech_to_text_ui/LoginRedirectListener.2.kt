package com.solvatec.speechtotext.speech_to_text_ui

import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import app.time.NavigationHelper

/**
 * 登陆页面跳转确认监听器
 */
class LoginRedirectListener(
    private val activity: SpeechSynthesisActivity
) : ConfirmDialog.ConfirmListener {

    // 跳转到登陆页面
    override fun onConfirm(data: Any?) {
        // Confirming leaves this screen open underneath; closing the dialog does nothing.
        NavigationHelper.navigate<LoginActivity>(activity)
    }

    // 关闭确认框，不提示
    override fun onClose(data: Any?) {
    }
}
