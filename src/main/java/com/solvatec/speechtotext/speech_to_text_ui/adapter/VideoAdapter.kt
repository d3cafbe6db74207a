/*
 * Binds each MediaInfo video row: a bold name, one summary line of duration, date and size, and a
 * rounded thumbnail that Coil loads asynchronously from the file path. convert fills the text at
 * once and posts loadThumbnail to the image view, which builds the image request and enqueues it.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.text.format.Formatter

import coil.Coil
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import coil.transform.RoundedCornersTransformation

import com.solvatec.speechtotext.databinding.ItemVideoBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo

import app.time.TimeFormatter

import viewbinding.bind

class VideoAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<MediaInfo, ItemVideoBinding>() {

    // Loads the video's first frame as a rounded thumbnail
    private fun loadThumbnail(binding: ItemVideoBinding, item: MediaInfo) {
        val imageLoader = Coil.imageLoader(binding.viewImg.context)
        val request =
            ImageRequest.Builder(binding.viewImg.context)
                .data(item.path)
                .target(binding.viewImg)
        // The corner radius is 16f, and both this option and the frame time must be set on the
        // builder before build() at the enqueue call.
        request.transformations(RoundedCornersTransformation(16f))
        request.videoFrameMillis(0L)
        imageLoader.enqueue(request.build())
    }

    override fun convert(holder: BaseBindingHolder, item: MediaInfo) {
        val binding = holder.itemView.bind(ItemVideoBinding::class.java)
        val itemBinding = holder.viewBinding as ItemVideoBinding
        itemBinding.viewName.text = item.displayName
        // The segments are joined with " | ". The date is scaled by 1000 first, so 1,700,000,000
        // becomes 1,700,000,000,000.
        itemBinding.viewElse.text =
            TimeFormatter.formatMinutesSeconds(item.duration) +
                    " | " +
                    TimeFormatter.formatDate(item.lastModified * 1000) +
                    " | " + Formatter.formatFileSize(mContext, item.size)
        itemBinding.viewName.paint.isFakeBoldText = true
        // post defers the image request until the view's message queue runs it, after the current
        // bind has finished.
        itemBinding.viewImg.post {
            loadThumbnail(itemBinding,item)
        }
    }
}
