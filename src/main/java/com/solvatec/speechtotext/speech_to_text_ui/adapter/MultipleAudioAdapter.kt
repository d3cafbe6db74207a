/*
 * Binds each MediaInfo in a list of audio files to a row: name, formatted duration, date and size,
 * a 1-based position number and an optional selection badge. The play flag switches the row
 * between an animated indicator with the primary color and a play icon with the normal text color.
 * Every visual property is set in both branches of each choice, so a recycled holder never keeps
 * the state of the item it showed before.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View

import androidx.core.content.ContextCompat

import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ItemMultipleAudioBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo

import app.time.TimeFormatter

import viewbinding.bind

class MultipleAudioAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<MediaInfo, ItemMultipleAudioBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MediaInfo) {
        val binding = holder.itemView.bind(ItemMultipleAudioBinding::class.java)
        binding.tvName.text = item.displayName
        // If the formatter yields null, a fixed fallback label is shown instead, and the date and
        // size below follow the same pattern.
        binding.tvDuration.text =
            TimeFormatter.formatMinutesSeconds(item.duration)
                ?: "未知时长"
        binding.tvTime.text =
            TimeFormatter.formatDate(item.lastModified * 1000)
                ?: "未知年代"
        binding.tvSize.text = Formatter.formatFileSize(mContext, item.size)
            ?: "未知大小"
        // Numbering is 1-based and comes from the holder's position at bind time, so the first row
        // shows 1.
        binding.tvNumber.text = (holder.layoutPosition + 1).toString()
        binding.tvNumber.paint.isFakeBoldText= true
        val playColor = ContextCompat.getColor(mContext, R.color.colorPrimary)
        val unPlayNameColor = ContextCompat.getColor(mContext, R.color.app_textNormal)
        val unPlayColor = ContextCompat.getColor(mContext, R.color.app_textNormal)

        if (item.play) {
            binding.avi.visibility = View.VISIBLE
            binding.imPlay.visibility = View.GONE
            binding.tvName.setTextColor(playColor)
            binding.tvDuration.setTextColor(playColor)
            binding.tvTime.setTextColor(playColor)
            binding.tvSize.setTextColor(playColor)
            binding.tvNumber.setTextColor(playColor)
        } else {
            binding.imPlay.visibility = View.VISIBLE
            binding.avi.visibility = View.GONE
            binding.tvName.setTextColor(unPlayNameColor)
            binding.tvDuration.setTextColor(unPlayColor)
            binding.tvTime.setTextColor(unPlayColor)
            binding.tvSize.setTextColor(unPlayColor)
            binding.tvNumber.setTextColor(unPlayNameColor)
        }
        // A positive selectNumber is shown as a badge, and zero or a negative value hides the
        // badge.
        if (item.selectNumber > 0){
            binding.tvSelectNumber.visibility = View.VISIBLE
            binding.tvSelectNumber.text = item.selectNumber.toString()
        }else{
            binding.tvSelectNumber.visibility = View.GONE
        }
    }

}
