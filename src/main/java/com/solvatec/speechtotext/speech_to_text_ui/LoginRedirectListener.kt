package com.solvatec.speechtotext.speech_to_text_ui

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
    private val activity : AudioEffectActivity
) : ConfirmDialog.ConfirmListener {
    override fun onConfirm(value: Any?) {
        val intent = Intent(activity, LoginActivity::class.java)
        // The bundle is empty, so the login screen receives no extras.
        intent.putExtras(bundleOf())
        activity.startActivity(intent)
    }

    /**
     * Closing the dialog does nothing, and the user stays on the effect screen.
     */
    override fun onClose(value: Any?) {

    }
}
