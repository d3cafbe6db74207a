/*
 * Builds a cancelable membership prompt and shows itself at the end of init, so constructing it is
 * enough to display it. Confirm opens VipActivity and cancel just closes. The review link is shown
 * only when showDiscuss is true and REVIEW_APP is not yet set, and it tries to open the market
 * details page for com.solvatec.speechtotext before closing.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.media.storage.AdQuota
import app.time.MmkvStore
import app.time.NavigationHelper
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogVipBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog
import com.solvatec.speechtotext.speech_to_text_ui.VipActivity

//会员提示对话框
class ShowVipDialog(context: Context, tag: String) : BaseBindingDialog<DialogVipBinding>(context, R.style.DialogTheme) {
    init {
        setCancelable(true)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.viewConfirm.setOnClickListener{
            NavigationHelper.startActivity(context, VipActivity::class.java)
            dismiss()
        }

        binding.tvReview.setOnClickListener {
            openMarketReview(tag)
            dismiss() }

        binding.tvReview.visibility = if ((MmkvStore.getBoolean(
                "REVIEW_APP",
                false) ||!MmkvStore.getBoolean("showDiscuss",false)
            )) View.GONE else View.VISIBLE
        binding.tvCancel.setOnClickListener { dismiss() }
        show()
    }

    private fun openMarketReview(tag: String) {
        try {
            val uri = Uri.parse("market://details?id=com.solvatec.speechtotext")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApplication.app.startActivity(intent)
            // These two steps run only after startActivity returns. When no app can handle the
            // market URI, the exception skips both the REVIEW_APP flag and the AdQuota adjustment,
            // and the click handler still dismisses the dialog.
            MmkvStore.put("REVIEW_APP", true)
            AdQuota.adjustCount(tag, false)
        } catch (e: Exception) {
            //没有可用的应用市场时提示
            Toast.makeText(BaseApplication.app, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }
}
