/*
 * Acts as a (Boolean) -> Unit callback. Given true, it opens TextPhotoActivity without any extras
 * and logs EVENT_PHOTO_TEXT. Given false, nothing happens.
 */
package com.solvatec.speechtotext

import com.solvatec.speechtotext.speech_to_text_ui.TextPhotoActivity
import app.time.AnalyticsTracker
import app.time.NavigationHelper

class TextPhotoLauncher(
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        launch(isGranted)
    }

    fun launch(isGranted: Boolean) {
        if (isGranted) {
            NavigationHelper.startActivity<TextPhotoActivity>(
                activity
            )
            AnalyticsTracker.logEvent(activity, "EVENT_PHOTO_TEXT")
        }

    }

}
