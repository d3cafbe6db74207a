/*
 * Shows a full-width message dialog with a single button that only dismisses it. `showMessage`
 * sets the text and shows the dialog, so one instance can display different messages one after
 * another.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogHintBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

class HintDialog(context: Context) : BaseBindingDialog<DialogHintBinding>(context, R.style.DialogTheme) {

    init {
        setCancelable(true)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The button has no callback to the caller, so closing it is the only action.
        binding.viewConfirm.setOnClickListener(View.OnClickListener { view: View? ->
            this.onConfirmClick(
                view
            )
        })
    }

    private fun onConfirmClick(view: View?) {
        dismiss()
    }


    /**
     * A null `msg` leaves the text view empty.
     */
    fun showMessage(msg: String?) {
        binding.viewMsg.text = msg
        show()
    }

}
