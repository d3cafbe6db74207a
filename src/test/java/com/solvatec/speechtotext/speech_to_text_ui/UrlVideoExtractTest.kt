package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import app.media.storage.StoragePaths
import app.time.MmkvStore
import backend.BackendStandIn
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.LoadingDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class UrlVideoExtractTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeMediaStore.install()
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
    }

    /**
     * The screen is built with setup() before the link is typed, so the click runs on a fully
     * created activity.
     */
    private fun submit(link: String): UrlVideoExtractActivity {
        val screen = Robolectric.buildActivity(UrlVideoExtractActivity::class.java).setup().get()
        screen.binding.viewEdLink.setText(link)
        screen.binding.viewSubmitLink.performClick()
        return screen
    }

    /**
     * True while any LoadingDialog is still on screen, so tests can require that each path closes
     * it.
     */
    private fun loadingShown() = ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing }

    @Test
    fun aVideoLinkGivesItsTextWhichCopiesSavesAndStartsOver() {
        val url = BackendStandIn.publish(speechVideo(File(app.cacheDir, "shared.mp4")))
        val screen = submit(url)
        val page = screen.binding
        // Download, extraction and transcription can take a while, so this wait allows up to
        // 120_000.
        waitUntil("the text", 120_000) { page.viewFeed.text.isNotEmpty() }
        assertFalse(loadingShown())
        assertEquals(View.VISIBLE, page.viewMore.visibility)
        // VIDEO_TAG_URL_TEXT counts successful extractions and goes from its default of 0 to 1.
        assertEquals(1, MmkvStore.getInt("VIDEO_TAG_URL_TEXT", 0))
        // The downloaded video is also kept in saveVideoPath under a name ending "提取无水印.mp4".
        assertTrue(File(StoragePaths.saveVideoPath).list()!!.any { it.endsWith("提取无水印.mp4") })
        val text = page.viewFeed.text.toString()

        page.viewCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard receives the trimmed text, while the txt file below receives the text
        // untrimmed.
        assertEquals(text.trim(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        page.viewTxt.performClick()
        // viewTxt writes the file and opens a share chooser; the chooser intent is taken off the
        // queue here.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)
        // single() requires exactly one txt file in Documents/SpeechToText.
        val saved = File(Environment.getExternalStorageDirectory(), "Documents/SpeechToText").listFiles()!!.single { it.name.endsWith(".txt") }
        assertEquals(text, saved.readText())
        page.viewContinue.performClick()
        // viewContinue clears the link field and shows the top section again, ready for a new
        // link.
        assertEquals("", page.viewEdLink.text.toString())
        assertEquals(View.VISIBLE, page.viewTop.visibility)
    }

    @Test
    fun aLinkThatIsNoVideoEndsInTheMessageWithTheDialogGone() {
        val notVideo = File(app.cacheDir, "note.txt").apply { writeText("not a video") }
        submit(BackendStandIn.publish(notVideo))
        waitUntil("the answer") { (ShadowDialog.getLatestDialog() as? HintDialog)?.isShowing == true }
        assertEquals("解析失败！", (ShadowDialog.getLatestDialog() as HintDialog).binding.viewMsg.text.toString())
        assertFalse(loadingShown())
        // A failed parse leaves the VIDEO_TAG_URL_TEXT count unchanged at 0.
        assertEquals(0, MmkvStore.getInt("VIDEO_TAG_URL_TEXT", 0))
    }

    @Test
    fun aFailedTranscriptionEndsInTheMessageWithTheDialogGone() {
        val screen = Robolectric.buildActivity(UrlVideoExtractActivity::class.java).setup().get()
        // Shows the loading dialog first, as the link path would, and then calls transcribeFile on
        // a path that does not exist, so the test reaches only the transcription failure.
        screen.showLoading("正在操作中...100%")
        screen.transcribeFile(File(app.cacheDir, "missing.mp3").path)
        waitUntil("the answer") { (ShadowDialog.getLatestDialog() as? HintDialog)?.isShowing == true }
        assertFalse(loadingShown())
    }

    @Test
    fun usedUpFreeLinksShowTheVipDialog() {
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        // A logged-in user with a count of 2 has used up the free links.
        MmkvStore.put("VIDEO_TAG_URL_TEXT", 2)
        // The VIP check comes first, which is why the host and path of this link do not matter.
        submit("http://127.0.0.1/any.mp4")
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)
        // The VIP dialog must appear without a loading dialog opening first.
        assertFalse(loadingShown())
    }
}
