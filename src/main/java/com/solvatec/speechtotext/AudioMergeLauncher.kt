/*
 * Acts as a (Boolean) -> Unit callback. Given true, it opens MultipleAudioListActivity with
 * INTENT_TAG set to INTENT_AUDIO_MERGE and logs EVENT_AUDIO_MERGE; false does nothing. The mix
 * launcher opens the same activity, so only the tag and event differ.
 */
package com.solvatec.speechtotext

import com.solvatec.speechtotext.speech_to_text_ui.MultipleAudioListActivity
import app.time.AnalyticsTracker
import app.time.NavigationHelper

class AudioMergeLauncher(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        launch(isGranted)
    }

    fun launch(isGranted: Boolean) {
        if (isGranted) {
            NavigationHelper.startActivity<MultipleAudioListActivity>(
                activity,
                "INTENT_TAG" to "INTENT_AUDIO_MERGE"
            )
            AnalyticsTracker.logEvent(activity, "EVENT_AUDIO_MERGE")
        }
    }

}
