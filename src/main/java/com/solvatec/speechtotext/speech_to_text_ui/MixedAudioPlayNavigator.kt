/*
 * After the media scan finishes, this hides loading and adjusts the text-to-audio quota. It then
 * opens the player with the mixed audio path and finishes the synthesis screen.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import app.time.MediaScanner
import app.time.NavigationHelper
import app.media.storage.AdQuota

class MixedAudioPlayNavigator(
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
