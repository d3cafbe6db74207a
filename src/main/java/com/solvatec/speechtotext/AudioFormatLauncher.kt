/*
 * Acts as a (Boolean) -> Unit callback. Given true, it opens AudioListActivity with INTENT_TAG set
 * to INTENT_AUDIO_FORMAT and then logs EVENT_AUDIO_FORMAT. Given false, it does nothing.
 */
package com.solvatec.speechtotext

import com.solvatec.speechtotext.speech_to_text_ui.AudioListActivity
import app.time.AnalyticsTracker
import app.time.NavigationHelper

class AudioFormatLauncher(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        launch(isGranted)
    }

    fun launch(isGranted: Boolean) {
        if (isGranted) {
            NavigationHelper.startActivity<AudioListActivity>(
                activity,
                "INTENT_TAG" to "INTENT_AUDIO_FORMAT"
            )
            AnalyticsTracker.logEvent(activity, "EVENT_AUDIO_FORMAT")
        }
    }

}
