/*
 * When the media scan ends, this hides the loading indicator and adjusts the text-to-audio quota
 * count. It then opens the player on the given audio path and closes the synthesis screen.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import app.time.MediaScanner
import app.time.NavigationHelper
import app.media.storage.AdQuota

// MediaScanner 扫描完成监听器
class AudioPlayNavigator(
    private val activity: SpeechSynthesisActivity,
    private val audioPath: String
) : MediaScanner.ScanListener {
    override fun onScanFinished() {
        activity.dismissLoading()
        AdQuota.adjustCount("TAG_Text_AUDIO")
        NavigationHelper.navigate<AudioPlayActivity>(activity, "INTENT_TAG" to audioPath)
        activity.finish()
    }
}
