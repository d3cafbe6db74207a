package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 首页背景视频。
 */
class CustomVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs)
