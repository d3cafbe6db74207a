package com.solvatec.speechtotext.speech_to_text_ui

import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import app.time.NavigationHelper

/**
 * 登录跳转确认监听器
 *
 * @param activity TextPhotoActivity 实例
 */
class LoginRedirectListener(private val activity: TextPhotoActivity) : ConfirmDialog.ConfirmListener {
    /**
     * Confirming only opens the login page; this activity stays open underneath.
     */
    override fun onConfirm(value: Any?) {
        // 跳转到登录界面
        NavigationHelper.startActivity<LoginActivity>(activity)
    }

    /**
     * Dismissing the prompt does nothing, so the user stays on this page.
     */
    override fun onClose(value: Any?) {}
}
