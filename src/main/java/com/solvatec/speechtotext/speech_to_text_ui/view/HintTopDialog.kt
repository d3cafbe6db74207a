/*
 * Shows a full-width dialog pinned to the top of the screen. `showMode` picks which of two views
 * is visible before showing it.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogHintTopBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

class HintTopDialog(context: Context?) : BaseBindingDialog<DialogHintTopBinding>(context!!, R.style.DialogTheme) {

    init {
        setCancelable(true)

        // Gravity is set before the layout, so the window sits at the top of the screen.
        window?.setGravity(Gravity.TOP)
        // 设置宽度为屏宽，靠近屏幕顶部。
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Modes: 0 hides both views, 1 shows only `viewRecordLu`, and 2 shows only `viewXiangJI`. Any
     * other value changes nothing, so an instance reused after `showMode(1)` would still show
     * `viewRecordLu` if called with 3.
     */
    fun showMode(mode: Int) {
        if (mode == 0) {
            binding.viewRecordLu.visibility = View.GONE
            binding.viewXiangJI.visibility = View.GONE
        }
        if (mode == 1) {
            binding.viewRecordLu.visibility = View.VISIBLE
            binding.viewXiangJI.visibility = View.GONE
        }
        if (mode == 2) {
            binding.viewXiangJI.visibility = View.VISIBLE
            binding.viewRecordLu.visibility = View.GONE
        }
        show()
    }

}
