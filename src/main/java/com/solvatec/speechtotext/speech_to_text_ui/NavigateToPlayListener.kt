/*
 * Acts as a media-scan callback: once scanning finishes, it hides the loading indicator and opens
 * AudioPlayActivity with the activity's outputPath under INTENT_TAG. It then finishes
 * AudioCutActivity, so going back skips it.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import androidx.core.os.bundleOf
import app.time.MediaScanner

/**
 * 在扫描完成后导航到音频播放界面的监听器。
 *
 * 当媒体扫描完成后，该类会关闭加载动画并跳转到音频播放界面，同时携带输出文件的路径，然后关闭当前界面。
 *
 */
class NavigateToPlayListener(
    private val activity : AudioCutActivity
) : MediaScanner.ScanListener {
    override fun onScanFinished() {
        activity.dismissLoading()
        val intent = Intent(activity, AudioPlayActivity::class.java)
        intent.putExtras(bundleOf("INTENT_TAG" to activity.outputPath))
        activity.startActivity(intent)
        activity.finish()
    }
}
