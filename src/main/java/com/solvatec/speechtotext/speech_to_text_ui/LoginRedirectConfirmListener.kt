/*
 * Confirm-dialog listener that opens the login screen on confirm and does nothing when the dialog
 * is closed.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import app.time.NavigationHelper

/**
 * 登陆页面跳转确认监听器
 */
class LoginRedirectConfirmListener(
    private val activity: SpeechSynthesisActivity
) : ConfirmDialog.ConfirmListener {

    // 跳转到登陆页面
    override fun onConfirm(data: Any?) {
        NavigationHelper.navigate<LoginActivity>(activity)
    }

    // 关闭确认框，不提示
    override fun onClose(data: Any?) {
    }
}
