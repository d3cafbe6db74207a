/*
 * Binds one MediaInfo per row into an audio item layout, showing its name, duration, modification
 * date and size as text. Where a formatter yields null, a fixed fallback string is shown. The
 * item's play flag switches the row between two looks. While playing, the avi view is shown and
 * all four texts use the primary colour. While idle, the play icon is shown, the name uses the
 * normal text colour and the rest use the secondary colour.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import androidx.core.content.ContextCompat
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ItemAudioBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import app.time.TimeFormatter
import viewbinding.getBinding

class AudioAdapter(context: Context):BaseBindingQuickAdapter<MediaInfo, ItemAudioBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MediaInfo) {
        val binding = holder.itemView.getBinding(ItemAudioBinding::class.java)
        binding.tvName.text = item.displayName
        binding.tvDuration.text = TimeFormatter.formatMinutesSeconds(item.duration) ?: "未知时长"
        // lastModified is multiplied by 1000 before formatting, treating it as seconds; for
        // example, 1,700,000,000 becomes 1,700,000,000,000 milliseconds.
        binding.tvTime.text =
            TimeFormatter.formatDate(item.lastModified * 1000) ?: "未知年代"
        binding.tvSize.text = Formatter.formatFileSize(context, item.size) ?: "未知大小"

        // Colours are looked up on every bind. Each branch sets all four text colours and both
        // visibilities, so a recycled row keeps nothing from its previous item.
        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val normalColor = ContextCompat.getColor(context, R.color.app_textNormal)
        val secondaryColor = ContextCompat.getColor(context, R.color.app_textSecondary)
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
