/*
 * When the media scan of the generated audio finishes, hides the loading indicator, adjusts the
 * photo-text quota count, opens the player with the audio path and finishes this page.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import app.media.storage.AdQuota
import app.time.MediaScanner
import app.time.NavigationHelper

/**
 * 打开音频播放界面的回调
 *
 * 当媒体文件扫描完成后，跳转播放界面
 *
 * @param activity 当前 TextPhotoActivity 实例
 * @param path 生成的音频路径
 */
class OpenAudioPlayCallback(
    private val activity: TextPhotoActivity,
    private val path: String
) : MediaScanner.ScanListener {

    override fun onScanFinished() {
        activity.dismissLoading()
        AdQuota.adjustCount("TAG_Text_PHOTO")
        NavigationHelper.startActivity<AudioPlayActivity>(activity, "INTENT_TAG" to path)
        activity.finish()
    }
}
