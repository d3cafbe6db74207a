/*
 * Shows each Int of the list as plain text in its row's number view, reading nothing but the item
 * itself.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context

import com.solvatec.speechtotext.databinding.ItemRateBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter

import viewbinding.bind

class RateAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<Int, ItemRateBinding>() {

    override fun convert(holder: BaseBindingHolder, item: Int) {
        val binding = holder.itemView.bind(ItemRateBinding::class.java)
        binding.tvNumber.text = item.toString()
    }
}
