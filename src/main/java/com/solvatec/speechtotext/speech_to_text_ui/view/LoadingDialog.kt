/*
 * Shows a blocking loading dialog whose message the caller can change. Back presses and outside
 * touches cannot close it, so the caller must dismiss it.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogLoadBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

class LoadingDialog(context: Context?) : BaseBindingDialog<DialogLoadBinding>(context!!, R.style.DialogTheme) {

    init {
        // With both set to false, only code can close this dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * This only updates the text. It does not show the dialog, so the caller must also call
     * `show()`.
     */
    fun setLoadingMessage(message: String?) {
        binding.viewMsg.text = message
    }
}
