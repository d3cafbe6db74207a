/*
 * Presents agreement text with two links and a confirm button in a full-width dialog anchored to
 * the bottom. init builds the text as a SpannableString with two ClickableSpans, each of which
 * opens AgreementActivity with a different INTENT_TAG extra. It also wires the confirm button to
 * call OnAgreeListener.onAgree and then dismiss. Cancelling the dialog closes it without calling
 * the listener.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogYiBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog
import com.solvatec.speechtotext.speech_to_text_ui.AgreementActivity

/**
 * 包名:com.solvatec.speechtotext.speech_to_text_ui.view
 * 说明: 是否同意协议弹窗
 */
class selectXieYiDialog(
    context: Context,
    private val listener: OnAgreeListener
) : BaseBindingDialog<DialogYiBinding>(context, R.style.dialog_bottom_full) {
    init {
        setCancelable(true)
        // 设置弹窗的显示位置
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The span offsets are character indices into this text: 9 until 15 and 16 until 22 cover
        // the two bracketed titles, brackets included, so any change to the text must move them
        // too.
        val privacyPolicy = "登录前请阅读并同意《用户协议》和《隐私政策》"
        val spannableString = SpannableString(privacyPolicy)
        val termsOfServiceSpan = UserAgreementSpan(context)
        val privacyPolicySpan = PrivacyPolicySpan(context)
        spannableString.setSpan(ForegroundColorSpan(Color.BLACK), 0, spannableString.length, 0)
        spannableString.setSpan(
            termsOfServiceSpan,
            9,
            15,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicySpan,
            16,
            22,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.viewPolicy.setText(spannableString)
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpans, so
        // neither link would open.
        binding.viewPolicy.setMovementMethod(LinkMovementMethod.getInstance())


        binding.viewConfirm.setOnClickListener {
            // onAgree runs before dismiss, so the listener acts while the dialog is still showing.
            listener.onAgree()
            dismiss()
        }
    }

    interface OnAgreeListener {
        fun onAgree()
    }

    fun showDialog() {
        show()
    }


    /**
     * Both spans start AgreementActivity from the dialog's context and differ only in the
     * INTENT_TAG extra, which is "INTENT_DEAL" here and "INTENT_POLICY" in PrivacyPolicySpan.
     */
    class UserAgreementSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_DEAL"))
            context.startActivity(intent)
        }
    }

    class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_POLICY"))
            context.startActivity(intent)
        }
    }

}
