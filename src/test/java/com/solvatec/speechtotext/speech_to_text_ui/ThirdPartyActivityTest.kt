/*
 * Robolectric tests for ThirdPartyActivity, the screen that receives a shared audio file through a
 * VIEW intent. A readable share is copied into the public Music folder and picked up by the audio
 * query, and MainActivity starts after a delay, for which the test advances the main looper. A
 * share of a missing file ends in a HintDialog, and MainActivity starts once that dialog is
 * confirmed.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.solvatec.speechtotext.MainActivity
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.LoadingDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import media.query.AudioQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThirdPartyActivityTest {
    @Before
    fun setUp() {
        // on a device the public folders sit under the external storage root; Robolectric keeps them apart
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        // The media store is installed after the storage root moves, so it sees the adjusted
        // layout.
        FakeMediaStore.install()
    }

    @Test
    fun sharedAudioIsCopiedIntoMusicAndMainOpens() {
        val app = RuntimeEnvironment.getApplication()
        val shared = File(app.cacheDir, "Memo.wav")
        // ffmpeg writes a one-second 440 Hz WAV into the app cache, and that file plays the shared
        // audio.
        ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", shared.path).start().waitFor()
        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(shared), "audio/wav")
        // Resolving the intent through the package manager shows that the manifest routes an
        // audio/wav VIEW to this app. setClassName makes the intent explicit for that target.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(target.packageName, target.name)
        val activity = Robolectric.buildActivity(ThirdPartyActivity::class.java, intent).setup().get()

        // the activity opens MainActivity 500 ms after the copy: let the main looper's clock run
        waitUntil("MainActivity") {
            // Each poll moves the main looper's clock forward by 100 ms, so the delayed start
            // becomes due after a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).peekNextStartedActivity() != null
        }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The copy is expected under a fixed prefix followed by the lower-cased original name:
        // "Memo.wav" becomes "文件分享_memo.wav".
        val copy = File(music, "文件分享_memo.wav")
        assertEquals(shared.length(), copy.length())
        // The audio query over the Music folder has to return exactly one entry, the copy.
        assertEquals(copy.path, AudioQuery.queryAudio(app, music.path).single().path)
    }

    @Test
    fun anUnreadableShareEndsInAMessageAndThenMain() {
        val app = RuntimeEnvironment.getApplication()
        // Gone.wav is never created, so the share points at a file that does not exist.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(File(app.cacheDir, "Gone.wav")), "audio/wav")
        val activity = Robolectric.buildActivity(ThirdPartyActivity::class.java, intent).setup().get()
        // Waits up to 10_000 for the HintDialog that reports the failed copy.
        waitUntil("the message", 10_000) { (ShadowDialog.getLatestDialog() as? HintDialog)?.isShowing == true }
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        (ShadowDialog.getLatestDialog() as HintDialog).binding.viewConfirm.performClick()
        // Runs everything queued on the main looper after the confirm click, so the start of
        // MainActivity has happened before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
