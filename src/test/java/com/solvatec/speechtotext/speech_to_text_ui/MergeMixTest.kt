/*
 * Tests the multi-select audio list and the merge and mix screens it leads to. tone() writes sine
 * tones under Music/ with ffmpeg, and pick() opens MultipleAudioListActivity with a mode tag,
 * selects rows and confirms. next() then follows the started intent into the result screen.
 * runToResult presses that screen's action button, waits for AudioPlayActivity to be started and
 * reads the output file's duration through FakeMediaStore. Durations are checked within ranges
 * around the expected value, free-use limits come from MmkvStore counters, and refusals are read
 * from the latest dialog's message.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import app.time.MmkvStore
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.WindowedSeekBar
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import utils.AudioPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MergeMixTest {

    @Before
    fun setUp() {
        FakeMediaStore.install()
    }

    /**
     * Counts the tones made so far; JUnit builds a new instance for each test, so it starts at 0
     * in every test.
     */
    private var made = 0

    /** Makes a tone under Music/; files made earlier are newer, so they list first. */
    private fun tone(name: String, seconds: Int) {
        val file = File(Environment.getExternalStorageDirectory(), "Music/$name.mp3")
        file.parentFile!!.mkdirs()
        ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds", file.path)
            .start().waitFor()
        // Each later tone is 60 s older: a at 1_700_000_000_000, b at 1_699_999_940_000, c at
        // 1_699_999_880_000.
        file.setLastModified(1_700_000_000_000L - 60_000L * made++)
    }

    /** Picks the first [count] rows on the list screen and presses its button. */
    private fun pick(tag: String, count: Int): Activity {
        // The tag picks merge or mix mode on the list screen.
        val intent = Intent().putExtra("INTENT_TAG", tag)
        val list = Robolectric.buildActivity(MultipleAudioListActivity::class.java, intent).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.viewRecyclerView)
        // itemCount must exceed count, e.g. at least 4 items when picking 3, and the adapter's
        // data must be non-empty before any row is tapped.
        waitUntil("the audio list") { (recycler.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && recycler.adapter!!.itemCount > count }
        // An explicit layout at 1080 by 4000 px binds the first rows to view holders;
        // findViewHolderForAdapterPosition returns null for unbound positions.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        for (i in 0 until count) {
            recycler.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.view.View>(R.id.im_select).performClick()
        }
        list.findViewById<android.view.View>(R.id.btSure).performClick()
        return list
    }

    /**
     * Takes the next started intent, checks that it targets T and opens T with it, so the intent's
     * extras carry over.
     */
    private inline fun <reified T : Activity> next(from: Activity): T {
        val started = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(T::class.java, started).setup().get()
    }

    /** Presses [button] and answers the duration of the file the player screen is opened with. */
    private fun runToResult(screen: Activity, button: Int): Long {
        screen.findViewById<android.view.View>(button).performClick()
        // peek leaves the intent queued for the next line to take; the result screen is started
        // later, hence the polling.
        waitUntil("the result screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, started.component!!.className)
        // The output path comes from the started intent's INTENT_TAG, and FakeMediaStore gives its
        // duration in ms.
        return FakeMediaStore.durationMs(File(started.getStringExtra("INTENT_TAG")!!))
    }

    @Test
    fun mergingThreePickedFilesJoinsThem() {
        tone("a", 2); tone("b", 3); tone("c", 4)
        val merge = next<AudioMergeActivity>(pick("INTENT_AUDIO_MERGE", 3))
        val ms = runToResult(merge, R.id.viewAudioMergeCon)
        // 2 + 3 + 4 s = 9000 ms, accepted from 8700 to 9400.
        assertTrue("$ms", ms in 8700..9400)
    }

    @Test
    fun crossfadeMergeIsShorterByTheOverlaps() {
        tone("a", 2); tone("b", 3); tone("c", 4)
        val merge = next<AudioMergeActivity>(pick("INTENT_AUDIO_MERGE", 3))
        // With crossfade on, the accepted 6700..7400 is about 2000 ms below the plain 9000 ms,
        // that is about 1 s for each of the two joins between three files.
        merge.findViewById<android.view.View>(R.id.viewStart).performClick()
        merge.findViewById<android.view.View>(R.id.timeAdd).performClick()
        val ms = runToResult(merge, R.id.viewAudioMergeCon)
        assertTrue("$ms", ms in 6700..7400)
    }

    @Test
    fun leavingTheMergeScreenStopsItsPlayback() {
        tone("a", 2); tone("b", 3)
        // Every data source reports 3000 ms with no preparation delay, so playing a row needs no
        // per-file registration.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The controller is kept so destroy() can be called on it later.
        val screen = Robolectric.buildActivity(AudioMergeActivity::class.java, shadowOf(pick("INTENT_AUDIO_MERGE", 2)).nextStartedActivity).setup()
        val rows = screen.get().findViewById<RecyclerView>(R.id.viewMergeList)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.im_play).performClick()
        // Reads the screen's private audioPlayer by reflection; the test depends on that field
        // name.
        val player = AudioMergeActivity::class.java.getDeclaredField("audioPlayer").apply { isAccessible = true }.get(screen.get()) as AudioPlayer
        assertTrue(player.isPlaying())
        // Destroying the activity must stop the player.
        screen.destroy()
        assertFalse(player.isPlaying())
    }

    @Test
    fun pastTheFreeUsesTheVipDialogReplacesTheMerge() {
        tone("a", 2); tone("b", 3)
        // A merge counter of 2 is past the free uses, so the button shows ShowVipDialog instead of
        // starting a merge.
        MmkvStore.put("TIMES_AUDIO_MERGE", 2)
        val merge = next<AudioMergeActivity>(pick("INTENT_AUDIO_MERGE", 2))
        merge.findViewById<android.view.View>(R.id.viewAudioMergeCon).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)
        assertNull(shadowOf(merge).nextStartedActivity)
    }

    @Test
    fun mergeWithOneFileIsRefusedWithTheHint() {
        tone("a", 2); tone("b", 3)
        // A single selection is under the merge minimum, so the list screen starts nothing and
        // shows the hint.
        val list = pick("INTENT_AUDIO_MERGE", 1)
        assertNull(shadowOf(list).nextStartedActivity)
        val msg = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.viewMsg).text
        assertEquals("请选择2到10个音频进行拼接~~", msg)
    }

    @Test
    fun removingAFileInTheChosenListLowersTheSelection() {
        tone("a", 2); tone("b", 4)
        // Count 0 opens the mix list without picking, so the rows are picked by hand below, before
        // tv_look.
        val list = pick("INTENT_AUDIO_MIX", 0)
        list.findViewById<android.view.View>(R.id.viewRecyclerView).let { it as RecyclerView }.apply {
            findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.im_select).performClick()
            findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.im_select).performClick()
        }
        // tv_look opens a sheet of the chosen files; closing its first entry drops that file from
        // the selection.
        list.findViewById<android.view.View>(R.id.tv_look).performClick()
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        sheet.measure(0, 0)
        sheet.layout(0, 0, 1080, 2000)
        sheet.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.im_close).performClick()
        // The count falls from 2 to 1, and one file is too few to mix.
        assertEquals("1", list.findViewById<TextView>(R.id.tvNumber).text)
        list.findViewById<android.view.View>(R.id.btSure).performClick()
        assertNull(shadowOf(list).nextStartedActivity)
        assertEquals("请选择两个音频进行混合~~", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.viewMsg).text)
    }

    @Test
    fun mixLongModeLastsAsLongAsTheLongerFile() {
        tone("a", 2); tone("b", 4)
        val mix = next<MixAudioActivity>(pick("INTENT_AUDIO_MIX", 2))
        val ms = runToResult(mix, R.id.viewAudioMerge)
        // Long mode follows the 4 s tone: 3800..4300 ms.
        assertTrue("$ms", ms in 3800..4300)
    }

    @Test
    fun mixShortModeEndsWithTheShorterFile() {
        tone("a", 2); tone("b", 4)
        val mix = next<MixAudioActivity>(pick("INTENT_AUDIO_MIX", 2))
        mix.findViewById<android.view.View>(R.id.viewRadioShort).performClick()
        val ms = runToResult(mix, R.id.viewAudioMerge)
        // Short mode stops with the 2 s tone.
        assertTrue("$ms", ms in 1800..2300)
    }

    @Test
    fun draggingTheEndThumbShortensTheWindowThatIsMixed() {
        tone("a", 2); tone("b", 4)
        val mix = next<MixAudioActivity>(pick("INTENT_AUDIO_MIX", 2))
        val bar = mix.findViewById<WindowedSeekBar>(R.id.viewSecondTimeSeek)
        bar.measure(0, 0)
        // At 1000 px wide, dragging from x=999 to x=500 moves the end thumb to about half of the 4
        // s track, 2000 ms, shown as 00:02.
        bar.layout(0, 0, 1000, 100)
        val t = SystemClock.uptimeMillis()
        // All three events share one timestamp; the down at x=999 lands on the end thumb at the
        // right edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 999f, 50f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500f, 50f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500f, 50f, 0))
        assertEquals("00:02", mix.findViewById<TextView>(R.id.viewSecondTimeEnd).text)
        val ms = runToResult(mix, R.id.viewAudioMerge)
        // Only the 2 s window is mixed, so the result matches short mode's range.
        assertTrue("$ms", ms in 1800..2300)
    }
}
