/*
 * Shows a consent dialog that cannot be cancelled, so it closes only through its two buttons, and
 * each button calls the matching OnSecrecyClickListener method before dismissing. Its text line
 * holds two tappable, accent-coloured titles that open AgreementActivity with different INTENT_TAG
 * extras. The span indices are fixed to the exact sentence appended in init.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogSecrecyBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog
import com.solvatec.speechtotext.speech_to_text_ui.AgreementActivity
import app.time.NavigationHelper

//保密对话框
class SecrecyDialog(context: Context, listener: OnSecrecyClickListener) : BaseBindingDialog<DialogSecrecyBinding>(context, R.style.DialogTheme) {

    private val listener: OnSecrecyClickListener

    init {
        // With cancel turned off, back presses and outside touches do not close the dialog, so the
        // user has to answer through one of the two buttons.
        setCancelable(false)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        this.listener = listener

        binding.agreen.setOnClickListener { listener.onAgree();dismiss()}
        binding.unagreen.setOnClickListener { listener.onDisagree();dismiss() }

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("您可以查看完整版的《用户协议》和《隐私政策》")
        val userAgreement = UserAgreementSpan(context)
        val privacyPolicy = PrivacyPolicySpan(context)
        // 设置超链接的点击事件
        spannableStringBuilder.setSpan(userAgreement, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 用户协议
        // Indices are UTF-16 offsets into the 22-character sentence. 《 sits at 9 and 》 at 14, so
        // 9..15 covers 《用户协议》 with its brackets, and 16..22 covers 《隐私政策》 up to the end.
        spannableStringBuilder.setSpan(privacyPolicy, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 隐私政策
        binding.tvYs.text = spannableStringBuilder
        // The colour spans reuse the clickable ranges, and the setText at the end passes the
        // builder again once all four spans are on it.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(context.getColor(R.color.app_textAccent)), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(context.getColor(R.color.app_textAccent)), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置点击事件
        binding.tvYs.setMovementMethod(LinkMovementMethod.getInstance())

        // 将修改后的文本设置给TextView
        binding.tvYs.setText(spannableStringBuilder)
    }

    interface OnSecrecyClickListener {
        fun onAgree()
        fun onDisagree()
    }

    internal class UserAgreementSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Starts AgreementActivity through the context given to the dialog, with INTENT_TAG
            // set to INTENT_DEAL. PrivacyPolicySpan differs only in sending INTENT_POLICY.
            NavigationHelper.startActivity(context, AgreementActivity::class.java, bundleOf(Pair("INTENT_TAG", "INTENT_DEAL")))
        }
    }

    internal class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            NavigationHelper.startActivity(context, AgreementActivity::class.java, bundleOf(Pair("INTENT_TAG", "INTENT_POLICY")))
        }
    }
}
