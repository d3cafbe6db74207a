/*
 * Drives the video-to-text flow against the local HTTP backend. setUp starts the backend on a free
 * port, points the speechtotext.api system property at it, stores a member with a fresh id and
 * writes a speech clip under Movies. The main test picks the clip from the list and uploads it. It
 * then polls the text list until tapping the row opens the transcript instead of a hint dialog.
 * The other two tests check the gates before upload: a guest is sent to login, and a logged-in
 * user whose trial is used up gets the VIP dialog.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.os.Environment
import android.widget.EditText
import app.time.MmkvStore
import backend.BackendStandIn
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.MediaVipDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import media.query.VideoQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoToTextTest {
    private lateinit var video: File

    @Before
    fun setUp() {
        FakeMediaStore.install()
        // start(0) picks a free port; once running, later calls answer the same port, so every
        // test shares one server.
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
        // The nanoTime suffix gives each run its own member id, so the tasks listed for the member
        // come only from this test.
        MmkvStore.encodeParcelable("USER_BEAN", LoginBean(memberId = "m" + System.nanoTime()))
        video = speechVideo(File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"))
    }

    private fun screen(): VideoToTextActivity {
        // single() fails the test unless the media query finds exactly the one clip written in
        // setUp.
        val info: MediaInfo = VideoQuery.queryVideos(RuntimeEnvironment.getApplication()).single()
        return Robolectric.buildActivity(VideoToTextActivity::class.java, Intent().putExtra("INTENT_TAG", info)).setup().get()
    }

    @Test
    fun pickedVideoIsUploadedAndItsTaskEndsDoneWithText() {
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        val list = Robolectric.buildActivity(VideoListActivity::class.java, Intent().putExtra("INTENT_TAG", "INTENT_VIDEO_TEXT")).setup().get()
        waitUntil("the list") { list.binding.viewRecyclerView.findViewHolderForAdapterPosition(0) != null }
        list.binding.viewRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picked = shadowOf(list).nextStartedActivity
        // The default of true makes a missing extra fail too, so this passes only when the list
        // sent false.
        assertFalse(picked.getBooleanExtra("INTENT_FORMAT", true))

        val screen = Robolectric.buildActivity(VideoToTextActivity::class.java, picked).setup().get()
        assertEquals("可用时长3分钟", screen.binding.useTime.text.toString())
        screen.binding.btSure.performClick()
        // Allows up to 120 seconds, twice waitUntil's default, for the upload to finish.
        waitUntil("the upload", 120_000) { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(TextListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The default of true means only a stored false passes, so one upload must have spent the
        // trial.
        assertFalse(MmkvStore.getBoolean("HAVE_LOGIN_TIME", true))
        assertEquals("暂无使用时长", screen.binding.useTime.text.toString())

        val texts = Robolectric.buildActivity(TextListActivity::class.java).setup().get()
        val recycler = texts.binding.viewRecyclerView
        waitUntil("the row") { recycler.childCount == 1 }
        // transcript stays null while the task is running; the loop ends once a tap starts the
        // transcript screen.
        var transcript: Intent? = null
        while (transcript == null) {
            // A running task answers a hint; tap again until it is done.
            recycler.getChildAt(0).performClick()
            waitUntil("the query") {
                // Keeps an intent caught in an earlier pass, because nextStartedActivity removes
                // it from the queue.
                transcript = transcript ?: shadowOf(texts).nextStartedActivity
                transcript != null || ShadowDialog.getLatestDialog()?.isShowing == true
            }
            (ShadowDialog.getLatestDialog() as? HintDialog)?.dismiss()
            // Pauses between taps so the recognition on the server can progress.
            if (transcript == null) Thread.sleep(500)
        }
        val page = Robolectric.buildActivity(TextActivity::class.java, transcript).setup().get()
        assertTrue(page.findViewById<EditText>(R.id.input_text)!!.text.isNotBlank())
    }

    @Test
    fun aGuestIsSentToLogin() {
        val screen = screen()
        screen.binding.btSure.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aUserWhoseTrialIsUsedGetsTheVipDialog() {
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        // A false flag marks the trial as used, which the screen is expected to show as the
        // no-time label.
        MmkvStore.put("HAVE_LOGIN_TIME", false)
        val screen = screen()
        assertEquals("暂无使用时长", screen.binding.useTime.text.toString())
        screen.binding.btSure.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is MediaVipDialog)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
