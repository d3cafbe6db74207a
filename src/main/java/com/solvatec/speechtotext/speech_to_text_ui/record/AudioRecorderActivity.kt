/*
 * Reuses the prompt recorder screen and hides its prompt and feed views after the parent's
 * initData has set them up.
 */
package com.solvatec.speechtotext.speech_to_text_ui.record

import android.view.View

/**
 * 录音：与提词录音相同的录音页面，不显示提词
 */
class AudioRecorderActivity : AudioRecorderTiActivity() {
    override fun initData() {
        super.initData()
        binding.viewTi.visibility = View.GONE
        binding.viewFeed.visibility = View.GONE
    }
}
