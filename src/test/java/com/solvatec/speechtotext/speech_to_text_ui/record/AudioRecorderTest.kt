/*
 * Records espeak-ng speech fed into Robolectric's microphone through both recorder screens and
 * checks the saved files with ffprobe. tap clicks a view and advances the main looper by 150 ms so
 * posted UI work runs. save presses save and reads the file path from the player intent, and
 * assertLasts compares format, rate, channels and length. One test covers pause and resume in the
 * teleprompter recorder, saving MP3 at 16 kHz mono. Another covers playback and restart in the
 * plain recorder, keeping only the second take as WAV. The last covers M4A at 44.1 kHz stereo.
 */
package com.solvatec.speechtotext.speech_to_text_ui.record

import android.app.Activity
import android.os.Looper
import android.view.View
import com.solvatec.speechtotext.databinding.ActivityAudioRecorderBinding
import com.solvatec.speechtotext.speech_to_text_ui.AudioPlayActivity
import com.solvatec.speechtotext.speech_to_text_ui.view.SelectRecordDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.TishiDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.feedMicrophone
import com.solvatec.speechtotext.testing.spokenPcm
import com.solvatec.speechtotext.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    private val speech = "the quick brown fox jumps over the lazy dog"

    @Before
    fun setUp() {
        FakeMediaStore.install()
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
    }

    private fun tap(view: View) {
        view.performClick()
        // idleFor moves Robolectric's clock forward 150 ms, running delayed main-thread posts
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    /** Saves and answers the saved file, checking the player screen was opened with it. */
    private fun save(activity: Activity, binding: ActivityAudioRecorderBinding): File {
        binding.actionSave.performClick()
        waitUntil("the player") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, intent.component!!.className)
        return File(intent.getStringExtra("INTENT_TAG")!!)
    }

    /** Checks with ffprobe the file's format, its sample rate and channels, and its length. */
    private fun assertLasts(pcm: ByteArray, format: String, rate: Int, channels: Int, file: File) {
        // With csv=p=0, ffprobe prints one "rate,channels" line for the audio stream and then the
        // format name, which gives the two-element list compared below.
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=sample_rate,channels:format=format_name",
            "-of", "csv=p=0", file.path).start().inputStream.bufferedReader().readLines()
        assertEquals(listOf("$rate,$channels", format), probe)
        // Samples are 16-bit, or 2 bytes each, so bytes * 1000 / (rate * channels * 2) is
        // milliseconds: 96000 bytes at 16000 Hz mono is 3000 ms. The file may differ by up to 120
        // ms.
        assertEquals(pcm.size * 1000.0 / (rate * channels * 2), FakeMediaStore.durationMs(file).toDouble(), 120.0)
    }

    @Test
    fun teleprompterRecordsPausesResumesAndSavesWithChosenSettings() {
        val controller = Robolectric.buildActivity(AudioRecorderTiActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        tap(binding.tishi)
        assertTrue(ShadowDialog.getLatestDialog() is TishiDialog)

        tap(binding.audioSet)
        val dialog = ShadowDialog.getLatestDialog() as SelectRecordDialog
        val settings = dialog.binding
        // Picks mono, 16 kHz and MP3, then confirms; each tap also idles the looper.
        listOf(settings.viewSingle, settings.HZ16000, settings.viewMp3, settings.viewSure).forEach(::tap)

        val half = spokenPcm(speech, 16000, 1)
        // drained is replaced at each feed, because every new source starts reading from position
        // 0.
        var drained = feedMicrophone(half)
        tap(binding.record)
        waitUntil("the first part") { drained() }
        tap(binding.record)
        // "暂停" means paused.
        assertEquals("暂停", binding.status.text.toString())
        // The second half is fed only after pausing, so the saved file should hold both halves and
        // nothing from the pause.
        drained = feedMicrophone(half)
        tap(binding.record)
        waitUntil("the second part") { drained() }

        val file = save(activity, binding)
        assertTrue(file.name.endsWith(".mp3"))
        // half + half is exactly the bytes fed, so the expected length is twice the spoken clip.
        assertLasts(half + half, "mp3", 16000, 1, file)
    }

    @Test
    fun plainRecorderHidesPromptPlaysBackAndRestartDropsEarlierAudio() {
        val activity = Robolectric.buildActivity(AudioRecorderActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals(View.GONE, binding.viewFeed.visibility)

        val pcm = spokenPcm(speech, 32000, 2)
        var drained = feedMicrophone(pcm)
        tap(binding.record)
        waitUntil("the first take") { drained() }
        tap(binding.record)
        // Gives every MediaPlayer a 1000 ms length and no preparation delay, so playback can start
        // at once ("播放中..." means playing).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        tap(binding.play)
        assertEquals("播放中...", binding.status.text.toString())
        // Restart must reset the timer to 00:00:00, and the saved length below shows the first
        // take was dropped.
        tap(binding.restart)
        assertEquals("00:00:00", binding.timer.text.toString())

        // The second take is half the first, so a file still holding the first take would fail the
        // length check.
        drained = feedMicrophone(pcm.copyOf(pcm.size / 2))
        tap(binding.record)
        waitUntil("the second take") { drained() }
        val file = save(activity, binding)
        assertTrue(file.name.endsWith(".wav"))
        assertLasts(pcm.copyOf(pcm.size / 2), "wav", 32000, 2, file)
    }

    @Test
    fun anM4aRecordingIsEncodedAsM4a() {
        val activity = Robolectric.buildActivity(AudioRecorderActivity::class.java).setup().get()
        tap(activity.binding.audioSet)
        val settings = (ShadowDialog.getLatestDialog() as SelectRecordDialog).binding
        listOf(settings.viewDouble, settings.HZ44100, settings.viewM4a, settings.viewSure).forEach(::tap)
        val pcm = spokenPcm(speech, 44100, 2)
        val drained = feedMicrophone(pcm)
        tap(activity.binding.record)
        waitUntil("the recording") { drained() }
        val file = save(activity, activity.binding)
        assertTrue(file.name.endsWith(".m4a"))
        // ffprobe names the MP4-family demuxer with this comma list, and the CSV writer quotes it
        // because of the commas.
        assertLasts(pcm, "\"mov,mp4,m4a,3gp,3g2,mj2\"", 44100, 2, file)
    }
}
