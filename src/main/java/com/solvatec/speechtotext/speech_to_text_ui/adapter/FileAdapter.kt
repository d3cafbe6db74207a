/*
 * Binds each MediaInfo to a file row showing its name, the extension taken from its path, its
 * modification date and its formatted size. Each value has a fallback text.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.text.format.Formatter
import com.solvatec.speechtotext.databinding.ItemFileBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import app.time.FileHelper
import app.time.TimeFormatter
import viewbinding.getBinding

class FileAdapter(context: Context):BaseBindingQuickAdapter<MediaInfo, ItemFileBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MediaInfo) {
        val binding = holder.itemView.getBinding(ItemFileBinding::class.java)
        binding.tvName.text = item.displayName
        // Shows the extension that FileHelper takes from the path, or "未知" when it returns null.
        binding.tvFormat.text = FileHelper.getExtension(item.path) ?: "未知"
        binding.tvTime.text =
            TimeFormatter.formatDate(item.lastModified * 1000) ?: "未知年代"
        binding.tvSize.text = Formatter.formatFileSize(context, item.size) ?: "未知大小"
    }
}
