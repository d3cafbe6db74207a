/*
 * Acts as a (Boolean) -> Unit callback. Given true, it opens MultipleAudioListActivity with
 * INTENT_TAG set to INTENT_AUDIO_MIX, then logs EVENT_AUDIO_MIX. Given false, nothing happens.
 */
package com.solvatec.speechtotext

import com.solvatec.speechtotext.speech_to_text_ui.MultipleAudioListActivity
import app.time.AnalyticsTracker
import app.time.NavigationHelper

class AudioMixLauncher(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        launch(isGranted)
    }

    fun launch(isGranted: Boolean) {
        if (isGranted) {
            NavigationHelper.startActivity<MultipleAudioListActivity>(
                activity,
                "INTENT_TAG" to "INTENT_AUDIO_MIX"
            )
            AnalyticsTracker.logEvent(activity, "EVENT_AUDIO_MIX")
        }
    }
}
