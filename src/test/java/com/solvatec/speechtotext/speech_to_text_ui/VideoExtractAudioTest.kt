/*
 * Builds a real speech video with espeak-ng and ffmpeg, then drives the video list and the
 * audio-extraction screen under Robolectric. setUp installs the fake media database before the
 * clip is written under external storage, so the list's query finds it. The first test follows a
 * pick from the list into the extraction screen, chooses WAV, and checks three things: the player
 * is started with a RIFF file whose length matches the video within 100 ms, the extract counter
 * reaches 1, and the screen finishes. The second test presets the counter to 2 for a logged-in
 * user and expects the VIP dialog and no started screen.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.os.Environment
import app.time.MmkvStore
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ItemVideoBinding
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A short video of espeak-ng speech on a blue picture, made with ffmpeg. */
fun speechVideo(file: File): File {
    file.parentFile!!.mkdirs()
    val speech = File(file.parentFile, "speech.wav")
    // The speech is written first because its ffprobe length sets how long the video runs; waitFor
    // blocks until espeak-ng has exited.
    ProcessBuilder("espeak-ng", "-w", speech.path, "hello world this is a test").start().waitFor()
    // -t cuts the endless lavfi blue picture to the speech length: durationMs gives milliseconds,
    // so 2300 ms becomes -t 2.3. If ffprobe fails, durationMs gives 0 and the clip gets -t 0.0.
    ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=blue:s=320x240", "-i", speech.path,
        "-t", "${FakeMediaStore.durationMs(speech) / 1000.0}", "-c:v", "libx264", "-c:a", "aac", file.path).start().waitFor()
    speech.delete()
    return file
}

@RunWith(RobolectricTestRunner::class)
class VideoExtractAudioTest {
    private lateinit var video: File

    @Before
    fun setUp() {
        FakeMediaStore.install()
        video = speechVideo(File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4"))
    }

    @Test
    fun pickedVideoIsExtractedToWavAndOpenedInThePlayer() {
        val list = Robolectric.buildActivity(VideoListActivity::class.java, Intent().putExtra("INTENT_TAG", "INTENT_AUDIO_VIDEO")).setup().get()
        val recycler = list.binding.viewRecyclerView
        waitUntil("the list") { recycler.findViewHolderForAdapterPosition(0) != null }
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("clip.mp4", ItemVideoBinding.bind(row).viewName.text.toString())
        row.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so the extraction screen
        // below is started with exactly what the list sent.
        val picked = shadowOf(list).nextStartedActivity
        assertEquals(video.path, picked.getStringExtra("INTENT_TAG"))

        val screen = Robolectric.buildActivity(VideoExtractAudioActivity::class.java, picked).setup().get()
        val binding = screen.binding
        binding.rgVoice.check(R.id.wav)
        binding.tvVideoAudio.performClick()
        // peek leaves the intent queued for the nextStartedActivity call on the next line.
        waitUntil("the player") { shadowOf(screen).peekNextStartedActivity() != null }
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, player.component!!.className)
        val wav = File(player.getStringExtra("INTENT_TAG")!!)
        assertEquals("wav", wav.extension)
        // A WAV file begins with the four ASCII bytes RIFF, so this checks the content and not
        // only the extension.
        assertEquals("RIFF", String(wav.readBytes().copyOf(4)))
        assertEquals(FakeMediaStore.durationMs(video).toDouble(), FakeMediaStore.durationMs(wav).toDouble(), 100.0)
        assertEquals(1, MmkvStore.getInt("TIMES_AUDIO_EXTRACT", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun usedUpFreeExtractsShowTheVipDialog() {
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        MmkvStore.put("TIMES_AUDIO_EXTRACT", 2)
        val screen = Robolectric.buildActivity(VideoExtractAudioActivity::class.java,
            Intent().putExtra("INTENT_TAG", video.path)).setup().get()
        screen.binding.tvVideoAudio.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)
        // Waits, then drains the main looper, so any delayed start would already be queued when
        // the next line checks for it.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
