/*
 * Checks the feedback screen's two outcomes by reading the message view of the latest dialog.
 * Submitting with the field empty shows a hint at once, while submitted text is thanked only after
 * the main looper has been advanced one second past the loading step.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.solvatec.speechtotext.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IdeaActivityTest {
    @Test
    fun emptyFeedbackGetsTheHint() {
        val activity = Robolectric.buildActivity(IdeaActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.viewSubmit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请输入您的建议！", dialog.findViewById<TextView>(R.id.viewMsg).text.toString())
    }

    @Test
    fun feedbackShowsTheThanksAfterLoading() {
        val activity = Robolectric.buildActivity(IdeaActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.viewFeed).setText("更多格式")
        activity.findViewById<android.view.View>(R.id.viewSubmit).performClick()
        // Runs the main-looper tasks posted up to one second ahead, which is when the thanks
        // dialog becomes the latest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("感谢您的建议！", dialog.findViewById<TextView>(R.id.viewMsg).text.toString())
    }
}
