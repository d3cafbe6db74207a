/*
 * Shows a full-width rename dialog with a text field and confirm/close buttons. `setCurrentName`
 * puts the current name into the field as a hint and shows the dialog. Confirm hands the typed
 * text to `RenameListener` and closes the dialog, but only when the field is not empty.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogRenameBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

/**
 * `context` must be non-null, since `context!!` throws on null.
 */
class ReNameDialog(context: Context?, private val listener: RenameListener) : BaseBindingDialog<DialogRenameBinding>(context!!, R.style.DialogTheme) {

    init {

        // 设置自定义样式
        setCancelable(true)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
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
        // An empty field keeps the dialog open and replaces the hint with an error message, and
        // the listener is not called.
        if (binding.inputText.text == null || binding.inputText.text.isEmpty()) {
            binding.inputText.hint = "重命名不能为空"
            return
        }
        // The listener gets the text exactly as typed, with no trimming, so a name made only of
        // spaces passes through.
        listener.onRename(binding.inputText.text.toString())
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }


    interface RenameListener {
        fun onRename(name: String)
    }

    /**
     * The name is set only as a hint, so the field starts empty. Pressing confirm without typing
     * hits the empty check instead of keeping the old name.
     */
    fun setCurrentName(name: String?) {
        binding.inputText.hint = name
        show()
    }
}
