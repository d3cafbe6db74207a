/*
 * Binds each listPageBeanItem to a row with its name, size, duration, date and a status badge.
 * objectName picks which of two indicator views is visible, and taskStatus picks the badge's text,
 * background and text color. Each choice sets both sides, so a recycled row is fully overwritten.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View

import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ItemTextBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.listPageBeanItem

import app.time.TimeFormatter

class TextListQuickAdapter(private val mContext: Context) : BaseBindingQuickAdapter<listPageBeanItem, ItemTextBinding>() {
    override fun convert(holder: BaseBindingHolder, item: listPageBeanItem) {
        // The cast requires the holder's viewBinding to be an ItemTextBinding, and any other type
        // throws ClassCastException.
        val binding = holder.viewBinding as ItemTextBinding
        // An empty objectName shows viewOnline, and any non-empty value shows viewLocal.
        if (item.objectName.isEmpty()) {
            binding.viewOnline.visibility = View.VISIBLE
            binding.viewLocal.visibility = View.GONE
        } else {
            binding.viewOnline.visibility = View.GONE
            binding.viewLocal.visibility = View.VISIBLE
        }
        val durationFormatted = TimeFormatter.formatMinutesSeconds(item.duration)
        val dateFormatted = TimeFormatter.formatDate(item.lastModified)
        val sizeFormatted = Formatter.formatFileSize(mContext, item.size)
        binding.tvSize.text = sizeFormatted
        // tvTime carries the duration plus a separator while the date goes to tvLastModified, so
        // the two views read as one line.
        binding.tvTime.text = durationFormatted + "  |  "
        binding.tvLastModified.text = dateFormatted
        binding.tvName.text = item.displayName
        binding.tvName.paint.isFakeBoldText= true

        // Matching is exact and case-sensitive, and any value other than Failure or Success gets
        // the third style.
        when (item.taskStatus) {
            "Failure" -> {
                binding.tvStatus.text = "转换失败"
                binding.tvStatus.background = mContext.resources.getDrawable(R.drawable.background_gray)
                binding.tvStatus.setTextColor(mContext.resources.getColor(R.color.app_textNormal))
            }
            "Success" -> {
                binding.tvStatus.text = "转换成功"
                binding.tvStatus.background = mContext.resources.getDrawable(R.drawable.background_vip_title)
                binding.tvStatus.setTextColor(mContext.resources.getColor(R.color.app_white))
            }
            else -> {
                binding.tvStatus.text = "点击查看"
                binding.tvStatus.background = mContext.resources.getDrawable(R.drawable.background_purple_frame)
                binding.tvStatus.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            }
        }
    }
}
