/*
 * Shows a full-width tip dialog anchored to the bottom of the window with the bottom slide
 * animation; its only control, viewClose, dismisses it.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogTishiBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

@SuppressLint("SetTextI18n")
class TishiDialog(
    context: Context
) : BaseBindingDialog<DialogTishiBinding>(context, R.style.DialogTheme) {

    init {
        window?.let { it ->
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
            it.decorView.setPadding(0, 0, 0, 0)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(true)
        binding.run {
            viewClose.setOnClickListener { _ -> dismiss() }
        }
    }
    /**
     * Cancelling is re-enabled on every show, so back presses and outside taps close the dialog
     * even if a caller turned that off.
     */
    fun showTip() {
        setCancelable(true)
        show()
    }
}
