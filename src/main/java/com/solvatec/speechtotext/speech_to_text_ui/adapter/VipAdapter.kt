/*
 * Binds each Price to a plan card: name, discount text, the amount divided by 100 as the current
 * price, a struck-through original price, and a selected or unselected background chosen by the
 * select flag.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.graphics.Paint

import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ItemVipBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.Price

import viewbinding.bind

class VipAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<Price, ItemVipBinding>() {
    override fun convert(holder: BaseBindingHolder, item: Price) {
        val binding = holder.itemView.bind(ItemVipBinding::class.java)
        binding.viewStartName.text =item.name
        binding.viewStartTopName.text =item.discountDesc
        // Division binds tighter than +, so an amount of 1999 shows ￥19.99 and 1000 shows ￥10.0.
        // originalPrice below is shown undivided.
        binding.viewStartPrice.text ="￥" +item.amount.toDouble() / 100
        // Assigning flags replaces any other paint flags with the strike-through flag alone.
        binding.viewStartPriceYuan.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.viewStartPriceYuan.text ="￥" + item.originalPrice
        if (item.select){
            binding.viewPayStartB.background = mContext.resources.getDrawable(R.mipmap.vip_selected,null)
        }else{
            binding.viewPayStartB.background = mContext.resources.getDrawable(R.mipmap.vip_unselect,null)
        }
    }

}
