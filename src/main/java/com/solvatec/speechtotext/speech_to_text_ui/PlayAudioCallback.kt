package com.solvatec.speechtotext.speech_to_text_ui

import app.media.storage.AdQuota
import app.time.MediaScanner
import app.time.NavigationHelper

/**
 * 播放音频回调（扫描完成后触发）
 *
 * 当媒体文件扫描完成后，跳转播放界面
 *
 * @param activity 当前 TextPhotoActivity 实例
 * @param path 生成的音频路径
 */
class PlayAudioCallback(
    private val activity: TextPhotoActivity,
    private val path: String
) : MediaScanner.ScanListener {

    /**
     * Runs only after the media scan finishes, so the playback page can find the new file.
     */
    override fun onScanFinished() {
        // 隐藏加载动画
        activity.dismissLoading()

        // The quota count is adjusted only after a successful scan, not when synthesis starts.
        AdQuota.adjustCount("TAG_Text_PHOTO")

        // 跳转至音频播放页面
        NavigationHelper.startActivity<AudioPlayActivity>(activity, "INTENT_TAG" to path)

        // 关闭当前页面
        activity.finish()
    }
}
