/*
 * Shows a full-width confirm/close dialog whose title, message and confirm label are set by the
 * caller. `updateContent` fills the views and then shows the dialog. Each button first reports to
 * the optional `ConfirmListener` and then dismisses.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogConfirmBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

/**
 * `context` must be non-null, since `context!!` throws on null. `listener` may be null, in which
 * case the buttons only dismiss.
 */
class ConfirmDialog(context: Context?, private val listener: ConfirmListener?) : BaseBindingDialog<DialogConfirmBinding>(context!!, R.style.DialogTheme) {

    init {
        setCancelable(true)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The listener is called before `dismiss`, so its callback runs while the dialog is still
        // showing.
        binding.viewConfirm.setOnClickListener(View.OnClickListener { view: View? ->
            this.onConfirmClick(
                view
            )
        })
        binding.viewClose.setOnClickListener(View.OnClickListener { view: View? ->
            this.onCloseClick(
                view
            )
        })
    }

    private fun onConfirmClick(view: View?) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        listener?.onClose()
        dismiss()
    }


    interface ConfirmListener {
        /**
         * `data` defaults to null, and both buttons call these methods without passing any.
         */
        fun onConfirm(data: Any? = null)

        fun onClose(data: Any? = null)
    }

    /**
     * The dialog can be reused by calling this again with new text. Each call replaces all three
     * texts and shows the dialog.
     */
    fun updateContent(title: String?, message: String?, confirmText: String?) {
        binding.tvMsg.text = message
        binding.tvTitle.text = title
        binding.viewConfirm.text = confirmText
        show()
    }

}
