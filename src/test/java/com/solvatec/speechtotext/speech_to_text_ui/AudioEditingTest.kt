/*
 * Drives the audio screens: picking from the audio list, cutting through the time dialog, the
 * speed label under a comma-decimal locale, converting to WAV, applying an effect, renaming and
 * deleting in the player, and the VIP limit. setUp installs a fake media store, makes every player
 * report 4 s, writes a real 4 s tone with the host's ffmpeg and stores a logged-in user. launch()
 * builds a screen with extras. clickRow() waits for list data and lays the list out before tapping
 * a row. openedPlayer() checks that a screen handed its output to AudioPlayActivity. Output length
 * is measured with FakeMediaStore.durationMs or ffmpeg's volumedetect.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.time.MmkvStore
import app.time.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.EasyPickerView
import com.solvatec.speechtotext.speech_to_text_ui.view.LoadingDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ReNameDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.TimeSettingDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import media.query.AudioQuery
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class AudioEditingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set again before each test to the newly written tone.
     */
    private lateinit var source: File

    @Before
    fun setUp() {
        FakeMediaStore.install()
        // Robolectric's player reads no files: every source reports 4 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        source = File(Environment.getExternalStorageDirectory(), "Music/tone.mp3")
        source.parentFile!!.mkdirs()
        // The tone is 4 s, the same length the shadow player reports.
        ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=4", source.path).start().waitFor()
        // A logged-in user who is not VIP, so free-use limits apply.
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
    }

    /**
     * single() fails if the tone is missing from the store or listed twice.
     */
    private fun media(): MediaInfo = AudioQuery.queryAudio(app).single { it.path == source.path }

    private inline fun <reified T : Activity> launch(vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, T::class.java)
        // MediaInfo values go in as Parcelable extras and all others as strings, so numbers and
        // paths arrive as their text.
        extras.forEach { (k, v) -> if (v is MediaInfo) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // The adapter fills in the background, so the test waits until the row exists in the data.
        waitUntil("the rows") { (list.adapter as BaseQuickAdapter<*, *>).data.size > position }
        // Without a measure and layout the RecyclerView binds no view holders and the lookup below
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Waits for the screen to open the player and answers the path it was given. */
    private fun openedPlayer(activity: Activity): String {
        // peek leaves the intent in place so the next line can take it.
        waitUntil("the player") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, next.component!!.className)
        val path = next.getStringExtra("INTENT_TAG")!!
        // Results must be saved in the app's Music/SpeechToText folder.
        assertTrue(path.contains("Music/SpeechToText"))
        // Opening the player on the same intent checks that it starts with the new file.
        Robolectric.buildActivity(AudioPlayActivity::class.java, next).setup()
        return path
    }

    @Test
    fun pickingAFileOpensTheScreenOfEachTag() {
        val expected = mapOf(
            "INTENT_AUDIO_TO_TEXT" to AudioToTextActivity::class.java,
            "INTENT_AUDIO_EFFECT" to AudioEffectActivity::class.java,
            "INTENT_AUDIO_CUT" to AudioCutActivity::class.java,
            "INTENT_AUDIO_FORMAT" to AudioFormatActivity::class.java
        )
        for ((tag, screen) in expected) {
            val list = launch<AudioListActivity>("INTENT_TAG" to tag)
            clickRow(list.binding.viewRecyclerView, 0)
            val next = shadowOf(list).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            if (tag == "INTENT_AUDIO_FORMAT") {
                assertEquals(source.path, next.getStringExtra("INTENT_TAG"))
                // The format screen gets the plain path, and INTENT_FORMAT must be false; the
                // default of true makes a missing extra fail.
                assertFalse(next.getBooleanExtra("INTENT_FORMAT", true))
            } else {
                assertEquals(source.path, next.getParcelableExtra<MediaInfo>("INTENT_TAG")!!.path)
            }
        }
        // In the add mode, picking a row does not open a screen. It sends the MediaInfo on the
        // "INTENT_AUDIO" bus and finishes the list.
        val list = launch<AudioListActivity>("INTENT_TAG" to "INTENT_AUDIO_ADD")
        val owner = object : LifecycleOwner {
            // A RESUMED owner makes the observer active at once, so the value sent on the click is
            // delivered.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        var added: MediaInfo? = null
        LiveDataBus.with<MediaInfo>("INTENT_AUDIO").observe(owner, false, androidx.lifecycle.Observer<MediaInfo> { added = it })
        clickRow(list.binding.viewRecyclerView, 0)
        assertEquals(source.path, added!!.path)
        assertTrue(list.isFinishing)
    }

    /** Sets the range through the time dialog's wheels (start 1 s, then end), then saves or deletes it. */
    private fun cut(delete: Boolean, endSecond: Int? = 2, fades: Boolean = false, volume: Boolean = false): String {
        val activity = launch<AudioCutActivity>("INTENT_TAG" to media())
        // The start is always set to 1 s; the end is set only when endSecond is given, so null
        // leaves it where the screen put it.
        for ((startSide, second) in listOfNotNull(true to 1, endSecond?.let { false to it })) {
            (if (startSide) activity.binding.changeStartTime else activity.binding.changeEndTime).performClick()
            val dialog = ShadowDialog.getLatestDialog() as TimeSettingDialog
            // The second wheel's index is set to the wanted second before confirming.
            dialog.binding.epv2.curIndex = second
            dialog.binding.viewConfirm.performClick()
        }
        if (fades) {
            activity.binding.danRuAdd.performClick()
            activity.binding.danChuAdd.performClick()
            // One tap on each fade button gives a 1 s fade in and out.
            assertEquals("1", activity.binding.viewDanRu.text.toString())
        }
        if (volume) activity.binding.sbVolume.progress = 50
        // The waveform is drawn 300 ms after opening; export waits for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        var started = false
        // The save or delete tap is repeated until the loading dialog shows, since export starts
        // only once the waveform exists; started makes sure no tap follows the one that worked.
        waitUntil("the export") {
            if (!started) {
                (if (delete) activity.binding.viewDelete else activity.binding.viewSave).performClick()
                started = ShadowDialog.getLatestDialog() is LoadingDialog
            }
            started
        }
        return openedPlayer(activity)
    }

    @Test
    fun savingTheRangeKeepsAboutOneSecondAfterTheVolumeMoves() {
        // Keeping 1 s..2 s of the 4 s tone should give 1000 ms, within 200 ms, even with the
        // volume bar moved to 50.
        assertTrue(abs(FakeMediaStore.durationMs(File(cut(false, volume = true))) - 1000) < 200)
    }

    @Test
    fun theTimeDialogListsEachValueOnceWhenOpenedAgain() {
        val activity = launch<AudioCutActivity>("INTENT_TAG" to media())
        activity.binding.changeStartTime.performClick()
        ShadowDialog.getLatestDialog().dismiss()
        activity.binding.changeEndTime.performClick()
        val wheels = (ShadowDialog.getLatestDialog() as TimeSettingDialog).binding.run { listOf(epv1, epv2, epv3) }
        // dataList is private, so it is read by reflection.
        val values = EasyPickerView::class.java.getDeclaredField("dataList").apply { isAccessible = true }
        // A list that equals its distinct copy has no repeats, which would appear if reopening
        // added the values a second time.
        for (wheel in wheels) (values.get(wheel) as List<*>).let { assertEquals(it.distinct(), it) }
    }

    @Test
    fun anEndPickPastTheFileEndStopsAtTheEnd() {
        val activity = launch<AudioCutActivity>("INTENT_TAG" to media())
        activity.binding.changeEndTime.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimeSettingDialog
        // Wheel indexes 4 and 19 ask for an end past the 4 s file.
        dialog.binding.epv2.curIndex = 4
        dialog.binding.epv3.curIndex = 19
        dialog.binding.viewConfirm.performClick()
        // The end label must show the file's own duration, so a pick past the end is clamped to
        // it.
        assertEquals(TimeFormatter.formatMinutesSecondsMillis(media().duration), activity.binding.tvEndTime.text.toString())
    }

    @Test
    fun theSpeedBarWorksWhereTheDecimalMarkIsAComma() {
        val locale = Locale.getDefault()
        // German uses a comma as its decimal mark; the label must still read "1.25x" with a dot.
        Locale.setDefault(Locale.GERMANY)
        try {
            val activity = launch<AudioCutActivity>("INTENT_TAG" to media())
            activity.binding.sbVoiceStep.progress = 75
            assertEquals("速度：1.25x", activity.binding.tvVoiceStep.text.toString())
        } finally {
            // The default locale is global state, so it is put back even if the test fails.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun deletingTheRangeKeepsAboutThreeSeconds() {
        // Deleting 1 s..2 s from the 4 s tone leaves about 3000 ms.
        assertTrue(abs(FakeMediaStore.durationMs(File(cut(true))) - 3000) < 200)
    }

    @Test
    fun deletingTheTailLowersFadesLongerThanTheKeptSecond() {
        // Deleting 1 s..4 s keeps 1 s, so the 1 s fades chosen for the 3 s range drop to none
        // and the kept tone stays at full loudness.
        val output = cut(true, endSecond = null, fades = true)
        // volumedetect writes its report to stderr, which is merged into stdout so it can be read.
        val p = ProcessBuilder("ffmpeg", "-i", output, "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start()
        val mean = Regex("mean_volume: (-?[0-9.]+) dB").find(p.inputStream.bufferedReader().readText())!!.groupValues[1].toDouble()
        // A mean above -25 dB shows the kept tone was not faded down.
        assertTrue("mean volume $mean", mean > -25)
    }

    @Test
    fun convertingToWavGivesAWavFile() {
        // Robolectric reads no tags from files, so the sample rate and bitrate the format screen
        // shows come from these entries.
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, "44100")
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "128000")
        val activity = launch<AudioFormatActivity>("INTENT_TAG" to source.path)
        assertEquals("44100", activity.binding.viewTextSamplingRate.text.toString())
        activity.binding.FormatWav.performClick()
        activity.binding.btSave.performClick()
        val bytes = File(openedPlayer(activity)).readBytes()
        assertEquals("RIFF", String(bytes, 0, 4))
        // A WAV file has "RIFF" at byte 0 and "WAVE" at byte 8.
        assertEquals("WAVE", String(bytes, 8, 4))
    }

    @Test
    fun aChosenEffectGivesADifferentFile() {
        val activity = launch<AudioEffectActivity>("INTENT_TAG" to media())
        // Row 1 picks the second effect in the list.
        clickRow(activity.binding.viewList, 1)
        activity.binding.tvSave.performClick()
        val output = File(openedPlayer(activity))
        assertTrue(output.length() > 1000)
        // Different bytes show that the effect changed the audio instead of copying the source.
        assertFalse(output.readBytes().contentEquals(source.readBytes()))
    }

    @Test
    fun thePlayerRenamesAndDeletesTheFile() {
        val length = source.length()
        val player = launch<AudioPlayActivity>("INTENT_TAG" to source.path)
        player.binding.audioRename.performClick()
        val rename = ShadowDialog.getLatestDialog() as ReNameDialog
        rename.binding.inputText.setText("renamed")
        rename.binding.viewConfirm.performClick()
        // The renamed file is expected in Music/SpeechToText, although the source was in Music.
        val renamed = File(Environment.getExternalStorageDirectory(), "Music/SpeechToText/renamed.mp3")
        assertFalse(source.exists())
        // The same length shows the file was moved, not encoded again.
        assertEquals(length, renamed.length())

        player.binding.audioDelete.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        assertFalse(renamed.exists())
        // Deleting the file closes the player.
        assertTrue(player.isFinishing)
    }

    @Test
    fun pastTheFreeUsesANonVipGetsTheVipDialogAndNoFile() {
        // Setting the count to MAX_TIMES (2 by default) uses up every free cut, so the next save
        // goes past the limit.
        MmkvStore.put("TIMES_AUDIO_CUT", MmkvStore.getInt("MAX_TIMES", 2))
        val activity = launch<AudioCutActivity>("INTENT_TAG" to media())
        activity.binding.viewSave.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)
        // listFiles gives null when the folder does not exist, which passes just like an empty
        // folder.
        assertNull(File(Environment.getExternalStorageDirectory(), "Music/SpeechToText").listFiles()?.firstOrNull())
    }
}
