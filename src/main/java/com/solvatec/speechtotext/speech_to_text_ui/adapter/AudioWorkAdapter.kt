/*
 * Renders one MediaInfo per row in the work-list layout that WorkActivity uses. Text comes from
 * TimeFormatter and Android's file-size formatter, with fixed fallback strings when a value cannot
 * be formatted. The play flag picks the row's look. When set, the avi view shows with
 * primary-coloured text; otherwise the play icon shows with normal and secondary colours.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import androidx.core.content.ContextCompat
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ItemWorkBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import app.time.TimeFormatter
import viewbinding.getBinding

class AudioWorkAdapter (context: Context):
    BaseBindingQuickAdapter<MediaInfo, ItemWorkBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MediaInfo) {
        val binding = holder.itemView.getBinding(ItemWorkBinding::class.java)
        binding.tvName.text = item.displayName
        binding.tvDuration.text = TimeFormatter.formatMinutesSeconds(item.duration) ?: "未知时长"
        // The stored timestamp is scaled by 1000, seconds to milliseconds, so 1,600,000,000 is
        // formatted as 1,600,000,000,000.
        binding.tvTime.text =
            TimeFormatter.formatDate(item.lastModified * 1000) ?: "未知年代"
        binding.tvSize.text = Formatter.formatFileSize(context, item.size) ?: "未知大小"

        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val normalColor = ContextCompat.getColor(context, R.color.app_textNormal)
        val secondaryColor = ContextCompat.getColor(context, R.color.app_textSecondary)
        // Both branches write every visibility and colour the other one touches, which keeps
        // recycled rows from showing a stale play state.
        if (item.play){
            binding.avi.visibility = View.VISIBLE
            binding.imPlay.visibility = View.GONE
            binding.tvName.setTextColor(primaryColor)
            binding.tvDuration.setTextColor(primaryColor)
            binding.tvTime.setTextColor(primaryColor)
            binding.tvSize.setTextColor(primaryColor)
        } else {
            binding.imPlay.visibility = View.VISIBLE
            binding.avi.visibility = View.GONE
            binding.tvName.setTextColor(normalColor)
            binding.tvDuration.setTextColor(secondaryColor)
            binding.tvTime.setTextColor(secondaryColor)
            binding.tvSize.setTextColor(secondaryColor)

        }
    }
}
