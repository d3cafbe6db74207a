/*
 * Binds each AdBean as a title and content row that expands or collapses according to its isOpen
 * flag, and the toggle label and arrow icon follow the same flag.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context

import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ItemTextjsonBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.AdBean

class TextQuickAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AdBean, ItemTextjsonBinding>() {
    override fun convert(holder: BaseBindingHolder, item: AdBean) {
        val binding = holder.viewBinding as ItemTextjsonBinding
        binding.tvTitle.text = item.ad_title
        binding.tvContent.text = item.ad_content
        // isOpen must be non-null or the !! throws. True raises the limit to 100 lines and false
        // clips the content to 2.
        if (item.isOpen!!) {
            binding.tvContent.maxLines = 100
            binding.tvLook.text = "收起"
            binding.imLook.setImageDrawable(mContext.getDrawable(R.drawable.ic_baseline_expand_less_24))
        } else {
            binding.tvContent.maxLines = 2
            binding.tvLook.text = "查看全部"
            binding.imLook.setImageDrawable(mContext.getDrawable(R.drawable.ic_baseline_expand_more_24))
        }

    }
}
