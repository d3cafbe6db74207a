/*
 * Adapter base that builds each default view holder by inflating the subclass's generic
 * ViewBinding against the parent view group. It wraps that binding in a BaseBindingHolder. Item
 * code can then get the binding back typed through getViewBinding or untyped through viewBinding.
 */
package com.solvatec.speechtotext.speech_to_text_Base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(@LayoutRes layoutResId: Int = -1) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(layoutResId) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        val binding = ViewBindingUtil.inflateWithGeneric<VB>(this, parent)
        return BaseBindingHolder(binding)
    }


    class BaseBindingHolder : BaseViewHolder {
        private val binding: ViewBinding

        constructor(binding: ViewBinding) : super(binding.root) {
            this.binding = binding
        }

        // Wraps a plain item view in a binding whose root is that view
        constructor(itemView: View) : this(ViewBinding { itemView })

        /**
         * The cast is unchecked and erased. Asking for a type other than the inflated one fails
         * only where the result is used as that type.
         */
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> getViewBinding(): VB = binding as VB

        val viewBinding: ViewBinding
            @JvmName("viewBinding") get() = binding
    }}
