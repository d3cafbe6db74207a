/*
 * Shows a bottom sheet with a title and a three-column grid of integer options. Tapping an option
 * passes that option's value to `ItemSelectListener` and closes the sheet. The constructor sets up
 * the window, the title and the grid in that order.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogRateBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog
import com.solvatec.speechtotext.speech_to_text_ui.adapter.AverageGapItemDecoration
import com.solvatec.speechtotext.speech_to_text_ui.adapter.RateAdapter

class RateDialog(
    mContext: Context,
    mName: String,
    mList: List<Int>,
    mOnDiaLogClickListener: ItemSelectListener
) : BaseBindingDialog<DialogRateBinding>(
    mContext,
    R.style.dialog_bottom_full
) {

    /**
     * `onSelect` receives the chosen value from the list, not its index, even though the parameter
     * is named `position`.
     */
    interface ItemSelectListener {
        fun onSelect(position: Int)
    }

    init {

        // 设置自定义样式
        setCancelable(true)

        // Bottom gravity, zero decor padding and full width together make the sheet reach both
        // screen edges at the bottom.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.viewName.text = mName;

        setupRecyclerView(mContext, mList, mOnDiaLogClickListener)
    }


    private fun setupRecyclerView(context: Context, list: List<Int>, listener: ItemSelectListener) {
        // Three columns means, for example, that 7 options take up three rows: 3, then 3, then 1.
        binding.viewRecyclerView.layoutManager = GridLayoutManager(context, 3)
        // Added once per dialog, because `setupRecyclerView` runs only from `init`.
        binding.viewRecyclerView.addItemDecoration(
            AverageGapItemDecoration(
                12f,
                3f,
                12f
            )
        )
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        val adapter = RateAdapter(context)
        adapter.setList(list)
        binding.viewRecyclerView.adapter = adapter
        // `list` here is the same list given to the adapter, so an index from the adapter points
        // at the matching value.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onItemClick(
                listener,
                list,
                adapter,
                view,
                position
            )
        }
    }

    private fun onItemClick(
        listener: ItemSelectListener,
        list: List<Int>,
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {

        // Example: with list [50, 100, 200], tapping the second cell gives position 1, so
        // `onSelect(100)` is called.
        listener.onSelect(list[position])
        dismiss()
    }
}
