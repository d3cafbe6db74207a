/*
 * Shows itself as soon as it is built and offers two choices. Confirm opens `VipActivity` and
 * closes the dialog, while cancel only closes it.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogMediaBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog
import com.solvatec.speechtotext.speech_to_text_ui.VipActivity

class MediaVipDialog(context: Context) : BaseBindingDialog<DialogMediaBinding>(context, R.style.DialogTheme) {

    init {

        // 设置自定义样式
        setCancelable(true)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.viewConfirm.setOnClickListener(View.OnClickListener { view: View? ->
            this.onConfirmClick(
                context,
                view
            )
        })
        binding.tvCancel.setOnClickListener(View.OnClickListener { view: View? ->
            this.onCancelClick(
                view
            )
        })
        // Shown at the end of `init`, after both click listeners are set.
        show()
    }


    private fun onConfirmClick(context: Context, view: View?) {
        // `pairs` is empty, so the extras bundle added to the intent has no keys.
        val pairs = arrayOf<Pair<String, Any?>>()
        val intent = Intent(context, VipActivity::class.java)
        intent.putExtras(bundleOf(*pairs))
        // Starts the activity from the dialog's own context and then dismisses the dialog.
        context.startActivity(intent)
        dismiss()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

}
