/*
 * Sends the user to the login screen when the confirm dialog is accepted; closing the dialog does
 * nothing.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import app.time.NavigationHelper

/**
 * 登录跳转监听器
 *
 * 当用户确认提示时，跳转到登录页面
 *
 * @param activity 当前 TextPhotoActivity 实例
 */
class LoginRedirectDialogListener(private val activity: TextPhotoActivity) : ConfirmDialog.ConfirmListener {
    override fun onConfirm(value: Any?) {
        // 跳转至登录页面
        NavigationHelper.startActivity<LoginActivity>(activity)
    }

    /**
     * Closing keeps the user on the current page.
     */
    override fun onClose(value: Any?) {}
}
