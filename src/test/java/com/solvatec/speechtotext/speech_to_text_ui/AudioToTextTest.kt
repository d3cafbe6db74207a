/*
 * Drives the speech-to-text screens end to end under Robolectric against a local HTTP backend.
 * Each test makes a real audio file under Music/ with an external tool and opens
 * AudioToTextActivity or AudioOnlineActivity on it. It then follows the started intents into
 * TextListActivity and TextActivity. setUp installs FakeMediaStore, points the app's API property
 * at the backend and stores a LoginBean with a per-instance member id, so the media query and the
 * server calls see the same file and member. The USER_STATES value each test puts in MmkvStore
 * decides which branch a tap on btSure takes. Work that finishes later is awaited by polling with
 * waitUntil.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import app.time.MmkvStore
import backend.BackendStandIn
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.adapter.TextListQuickAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.LoadingDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.MediaVipDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import media.query.AudioQuery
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class AudioToTextTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built from nanoTime for each test instance, so rows the backend keeps for one member don't
     * appear in another test's list; the failed-delete test appends a character to get a second,
     * different member.
     */
    private val member = "m" + System.nanoTime()
    /**
     * Music/ under Robolectric's external storage directory; audio() writes its files here and
     * AudioQuery scans this path.
     */
    private val music = File(Environment.getExternalStorageDirectory(), "Music")

    @Before
    fun setUp() {
        // Installed before anything queries media, so AudioQuery in audio() resolves the new files
        // through it.
        FakeMediaStore.install()
        // The value returned by start is used as the port of the base URL; the property must be
        // set before any screen makes a request, and the list-failure test swaps it only for a
        // moment.
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
        // Every test starts with this member stored; USER_STATES is put per test, and
        // aGuestIsSentToLogin puts none and expects the login screen.
        MmkvStore.encodeParcelable("USER_BEAN", LoginBean(memberId = member))
        music.mkdirs()
    }

    /** A spoken WAV (or, with seconds, silence of that length) under Music/, as the media list finds it. */
    private fun audio(name: String, seconds: Int = 0): MediaInfo {
        val file = File(music, name)
        // With seconds 0, espeak-ng speaks a fixed sentence so the transcript cannot come back
        // blank; otherwise ffmpeg writes silence of that length at 8 kHz mono, e.g. 301 s for the
        // over-five-minutes case.
        val command = if (seconds == 0) listOf("espeak-ng", "-w", file.path, "hello world, this is a test")
        else listOf("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "anullsrc=r=8000:cl=mono", "-t", "$seconds", "-b:a", "8k", file.path)
        // The tool must exit with 0; if the binary is missing, start() throws instead.
        assertEquals(0, ProcessBuilder(command).start().waitFor())
        // single fails the test if the query finds this path zero times or more than once.
        val info = AudioQuery.queryAudio(app, music.path).single { it.path == file.path }
        // Registers the queried duration (ms) for this path, so a MediaPlayer opened on the file
        // reports what the media list found; the shadow player has no info for a source that was
        // never registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(info.duration.toInt(), 0))
        return info
    }

    /**
     * setup() takes the activity through create, start, resume and visible; the MediaInfo travels
     * under INTENT_TAG.
     */
    private fun audioToText(info: MediaInfo): AudioToTextActivity = Robolectric.buildActivity(AudioToTextActivity::class.java,
        Intent(app, AudioToTextActivity::class.java).putExtra("INTENT_TAG", info)).setup().get()

    private fun nextStarted(activity: Activity, what: String): Intent {
        var next: Intent? = null
        // Keeps the first non-null intent across polls, because nextStartedActivity removes the
        // intent it returns and a second read would lose it.
        waitUntil(what) { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Each call builds a new TextListActivity, which loads its rows again, so callers must wait
     * for the adapter to fill.
     */
    private fun textList(): Pair<TextListActivity, RecyclerView> {
        val list = Robolectric.buildActivity(TextListActivity::class.java).setup().get()
        return list to list.findViewById(R.id.viewRecyclerView)
    }

    /**
     * Counts the adapter's data list rather than laid-out children, so it changes as soon as the
     * data does.
     */
    private fun rows(recycler: RecyclerView) = (recycler.adapter as TextListQuickAdapter).data.size

    /**
     * Scans every dialog shown so far, not only the latest, because a hint may open on top of the
     * loading dialog.
     */
    private fun loadingShown() = ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing }

    private fun latest(): Dialog? = ShadowDialog.getLatestDialog()

    @Test
    fun sureUploadsAndTheDoneRowOpensTheTranscriptWhichExportsAsTxt() {
        // Logged in but not VIP: a short file is still let through.
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        val screen = audioToText(audio("speech.wav"))
        screen.findViewById<android.widget.RadioButton>(R.id.lanY).performClick()
        screen.findViewById<android.view.View>(R.id.btSure).performClick()
        assertEquals(TextListActivity::class.java.name, nextStarted(screen, "the upload").component!!.className)
        // The default true means this passes only if the upload wrote the key as false.
        assertFalse(MmkvStore.getBoolean("HAVE_LOGIN_TIME", true))

        val (list, recycler) = textList()
        waitUntil("the row") { rows(recycler) == 1 }
        // The row shows the file's lastModified formatted as yyyy-MM-dd in the default time zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(File(music, "speech.wav").lastModified()),
            recycler.findViewById<android.widget.TextView>(R.id.tvLastModified).text.toString())
        var transcript: Intent? = null
        while (transcript == null) {
            // Running answers a hint; tap again, as a user would, until the task is done.
            recycler.getChildAt(0).performClick()
            // The wait ends on either a started activity or any showing dialog; the intent is kept
            // once read, as in nextStarted.
            waitUntil("the query") { transcript = transcript ?: shadowOf(list).nextStartedActivity; transcript != null || latest()?.isShowing == true }
            (latest() as? HintDialog)?.dismiss()
            // Pauses before the next tap only when a hint came back instead of the transcript.
            if (transcript == null) Thread.sleep(500)
        }
        assertEquals(TextActivity::class.java.name, transcript!!.component!!.className)

        // The same intent, extras included, opens the transcript page.
        val page = Robolectric.buildActivity(TextActivity::class.java, transcript).setup().get()
        val text = page.findViewById<android.widget.EditText>(R.id.input_text).text.toString()
        assertTrue(text.isNotBlank())
        // Exporting as txt opens a chooser and writes the text to exactly one .txt file under
        // Documents/SpeechToText; single fails if there are none or several.
        page.findViewById<android.view.View>(R.id.viewTxt).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).nextStartedActivity.action)
        val saved = File(Environment.getExternalStorageDirectory(), "Documents/SpeechToText").listFiles()!!.single { it.name.endsWith(".txt") }
        assertEquals(text, saved.readText())
    }

    @Test
    fun longPressDeleteRemovesTheRowAndTheTask() {
        // VIP, so btSure uploads without the duration check.
        MmkvStore.put("USER_STATES", "USER_STATES_VIP")
        val screen = audioToText(audio("delete.wav"))
        screen.findViewById<android.view.View>(R.id.btSure).performClick()
        nextStarted(screen, "the upload")
        val (_, recycler) = textList()
        waitUntil("the row") { rows(recycler) == 1 }

        // The long press opens a ConfirmDialog, and confirming it sends the delete while the
        // loading dialog shows.
        recycler.getChildAt(0).performLongClick()
        (latest() as ConfirmDialog).findViewById<android.view.View>(R.id.viewConfirm).performClick()
        // Done only once the row is gone and the loading dialog has closed.
        waitUntil("the delete") { rows(recycler) == 0 && !loadingShown() }
        // A fresh list screen shows the backend dropped the task, not just the adapter row.
        val (_, again) = textList()
        waitUntil("the list") { !loadingShown() }
        assertEquals(0, rows(again))
    }

    @Test
    fun aFailedDeleteClosesTheLoadingDialogAndKeepsTheRow() {
        MmkvStore.put("USER_STATES", "USER_STATES_VIP")
        val screen = audioToText(audio("keep.wav"))
        screen.findViewById<android.view.View>(R.id.btSure).performClick()
        nextStarted(screen, "the upload")
        val (_, recycler) = textList()
        waitUntil("the row") { rows(recycler) == 1 }

        // Another member's id: the backend refuses to delete a record that is not theirs.
        MmkvStore.encodeParcelable("USER_BEAN", LoginBean(memberId = member + "x"))
        recycler.getChildAt(0).performLongClick()
        (latest() as ConfirmDialog).findViewById<android.view.View>(R.id.viewConfirm).performClick()
        // Checked right after the tap, before the backend has answered.
        assertTrue(loadingShown())
        waitUntil("the refusal") { !loadingShown() }
        // The row stays and a HintDialog reports the refusal.
        assertEquals(1, rows(recycler))
        assertTrue(latest() is HintDialog && latest()!!.isShowing)
    }

    @Test
    fun aListThatCannotLoadClosesTheLoadingDialogWithAMessage() {
        val api = System.getProperty("speechtotext.api")
        // Port 1 on loopback is expected to refuse the connection, so the list load fails.
        System.setProperty("speechtotext.api", "http://127.0.0.1:1/")
        // The list screen starts its request during setup, while the bad URL is set; finally
        // restores the backend URL for the rest of the test.
        try {
            textList()
        } finally {
            System.setProperty("speechtotext.api", api)
        }
        waitUntil("the failure") { !loadingShown() }
        assertTrue(latest() is HintDialog && latest()!!.isShowing)
    }

    @Test
    fun anOnlineLinkForAVipGivesATask() {
        MmkvStore.put("USER_STATES", "USER_STATES_VIP")
        // publish serves the file at a URL whose last path segment the row shows as its name, as
        // checked below.
        val url = BackendStandIn.publish(File(audio("online.wav").path))
        val screen = Robolectric.buildActivity(AudioOnlineActivity::class.java).setup().get()
        screen.findViewById<android.widget.EditText>(R.id.input_text).setText(url)
        screen.findViewById<android.view.View>(R.id.btSure).performClick()
        assertEquals(TextListActivity::class.java.name, nextStarted(screen, "the task").component!!.className)

        val (_, recycler) = textList()
        waitUntil("the row") { rows(recycler) == 1 }
        assertEquals(url.substringAfterLast('/'), recycler.findViewById<android.widget.TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun aGuestIsSentToLogin() {
        // No USER_STATES is put, so the confirm starts LoginActivity at once and nothing needs
        // waiting for.
        val screen = audioToText(audio("guest.wav"))
        screen.findViewById<android.view.View>(R.id.btSure).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLoggedInNonVipWithAFileOverFiveMinutesGetsTheVipDialog() {
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        // 301 seconds is one second over five minutes.
        val screen = audioToText(audio("long.mp3", 301))
        screen.findViewById<android.view.View>(R.id.btSure).performClick()
        assertTrue(latest() is MediaVipDialog && latest()!!.isShowing)
        // Nothing is started and HAVE_LOGIN_TIME keeps its default, so no upload began.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertTrue(MmkvStore.getBoolean("HAVE_LOGIN_TIME", true))
    }
}
