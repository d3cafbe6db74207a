/*
 * Acts as a confirm-dialog listener: on confirm it opens LoginActivity from the given activity
 * with an empty extras bundle. Closing the dialog does nothing, and the calling activity stays on
 * the back stack.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog

/**
 * 处理登录重定向的监听器。
 *
 * 当确认对话框被确认后，该类会导航到登录页面，以便引导用户登录。
 *
 */
class LoginRedirectListener(
    private val activity : Activity
) : ConfirmDialog.ConfirmListener {
    override fun onConfirm(value: Any?) {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtras(bundleOf())
        activity.startActivity(intent)
    }

    override fun onClose(value: Any?) {

    }
}
