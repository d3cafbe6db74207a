package com.solvatec.speechtotext

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.time.MmkvStore
import audioconfig.AudioChannel
import audioconfig.SampleRate
import backend.BackendStandIn
import com.google.gson.Gson
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.QueryBean_oss
import com.solvatec.speechtotext.speech_to_text_ui.view.BottomDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.MediaVipDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.RateDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ReNameDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.SecrecyDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.SelectRecordDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.selectXieYiDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.TimeSettingDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.TishiDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import dialog.ParamSettingDialog
import dialog.AuditionDialog
import media.query.AudioQuery
import media.query.VideoQuery
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.lang.reflect.Proxy

/**
 * Opens every screen of the manifest (with the extras it needs) and the dialogs the screens open, lays each out at
 * 1080x1920, and lists every visible view with a click listener that has no size, shows neither a word nor an image or
 * lies below the screen with nothing to scroll it up, and every list row as tall as its list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class TapTargetTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers are added before setup() runs, so a screen whose setup throws is still torn
     * down.
     */
    private val opened = ArrayList<ActivityController<*>>()
    /**
     * Each problem found is added as one line "screen: view-id(Class) problem".
     */
    private val found = ArrayList<String>()

    @Before
    fun setUp() {
        FakeMediaStore.install()
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
        // Robolectric's player reads no files, so every source reports 4000 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        // With showDiscuss set, the VIP dialog is laid out with its review button as well.
        MmkvStore.put("showDiscuss", true) // the VIP dialog then offers its review button too
        // A new memberId on each run, as in the other start-up tests.
        MmkvStore.encodeParcelable("USER_BEAN", LoginBean(memberId = "m" + System.nanoTime()))
        val root = Environment.getExternalStorageDirectory()
        // Two tones, of 2 s and 3 s, go under Music, one of them in the app's SpeechToText folder,
        // plus a 1 s 64x48 test-pattern video under Movies; "-v error" keeps ffmpeg quiet and
        // waitFor blocks until each file exists.
        for ((name, source) in listOf("Music/SpeechToText/a.mp3" to "sine=duration=2", "Music/b.mp3" to "sine=duration=3", "Movies/c.mp4" to "testsrc=duration=1:size=64x48"))
            File(root, name).also { it.parentFile!!.mkdirs() }.let { ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source, it.path).start().waitFor() }
        // Two small text documents for screens that list documents.
        for (doc in listOf("a.txt", "b.txt")) File(root, "Documents/$doc").apply { parentFile!!.mkdirs() }.writeText("你好")
    }

    @After
    fun tearDown() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Thirty rounds of idling with 20 ms sleeps give about 600 ms of real time for background work
     * to post its results to the main looper.
     */
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * A view shows something if it has non-blank text, an image drawable or a bitmap background,
     * or if it is a group with a shown child that itself shows something, checked recursively.
     */
    private fun shows(v: View): Boolean = (v is TextView && v.text.isNotBlank()) || (v is ImageView && v.drawable != null) ||
        v.background is BitmapDrawable || (v is ViewGroup && (0 until v.childCount).any { v.getChildAt(it).isShown && shows(v.getChildAt(it)) })

    /** Lays the window out at 1080x1920 and notes each visible view with a click listener that has no size or shows nothing. */
    private fun check(where: String, root: View) {
        // 1080x1920 px equals the 360x640 dp screen of the Config qualifiers at xxhdpi's factor of
        // 3.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        fun walk(v: View) {
            // Hidden views are skipped along with their children, and so is the bottom sheet's
            // touch_outside view.
            if (!v.isShown || v.id == com.google.android.material.R.id.touch_outside) return
            // at[1] is the view's top edge in window pixels.
            val at = IntArray(2).also(v::getLocationInWindow)
            // Checks run in order: no size, then nothing shown, then off screen. For example, a
            // view at y 1900 with height 100 ends at 2000 > 1920 and is flagged unless some
            // ancestor can still scroll down.
            val problem = if (v.width == 0 || v.height == 0) "no size" else if (!shows(v)) "no word or image"
                else if (at[1] + v.height > 1920 && generateSequence(v.parent) { it.parent }.none { (it as? View)?.canScrollVertically(1) == true }) "off screen" else null
            val list = v.parent as? RecyclerView
            // A row is flagged when its list is not inside a ViewPager2, holds more than one item,
            // and the row is more than half the list's height. A 600 px row in a 1000 px list
            // gives 1200 > 1000.
            val row = if (list != null && list.parent !is ViewPager2 && list.adapter!!.itemCount > 1 && v.height * 2 > list.height) "fills the list" else null
            // Size and visibility problems count only for clickable views, while a row that fills
            // its list is reported even without a click listener.
            if ((v.hasOnClickListeners() && problem != null) || row != null)
                // getResourceEntryName throws for a view with no id, so "?" is used then.
                found += "$where: ${runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?")}(${v.javaClass.simpleName}) ${problem ?: row}"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /**
     * getShownDialogs keeps dialogs that were dismissed, so only those still showing are checked.
     * Dismissing each after its check keeps it out of the next screen's list.
     */
    private fun checkDialogs(where: String) = ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach {
        check("$where/${it.javaClass.simpleName}", it.window!!.decorView)
        it.dismiss()
    }

    /** A listener of any interface that does nothing. */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun everyTapTargetCanBeSeen() {
        // Sorting by path fixes the order: ".../Music/SpeechToText/a.mp3" comes before
        // ".../Music/b.mp3" because 'S' sorts before 'b', so audio[1] is the 3 s b.mp3.
        val audio = AudioQuery.queryAudio(app).sortedBy { it.path }
        val video = VideoQuery.queryVideos(app).single()
        // A minimal result with one task and one recognised phrase, enough for TextActivity to
        // fill its text.
        val bean = Gson().fromJson("""{"tasks_info":[{"task_result":{"result":["你好"]}}]}""", QueryBean_oss::class.java)
        // Extras are keyed by activity simple name; an activity not listed here is opened with a
        // bare intent.
        val extras = mapOf<String, Intent.() -> Unit>(
            "AgreementActivity" to { putExtra("INTENT_TAG", "INTENT_POLICY") },
            "AudioCutActivity" to { putExtra("INTENT_TAG", audio[1]) }, "AudioEffectActivity" to { putExtra("INTENT_TAG", audio[1]) },
            "AudioToTextActivity" to { putExtra("INTENT_TAG", audio[1]) }, "VideoToTextActivity" to { putExtra("INTENT_TAG", video) },
            "AudioFormatActivity" to { putExtra("INTENT_TAG", audio[1].path) }, "AudioPlayActivity" to { putExtra("INTENT_TAG", audio[1].path) },
            "VideoExtractAudioActivity" to { putExtra("INTENT_TAG", video.path) },
            "AudioListActivity" to { putExtra("INTENT_TAG", "INTENT_AUDIO_CUT") }, "VideoListActivity" to { putExtra("INTENT_TAG", "INTENT_VIDEO_TEXT") },
            "MultipleAudioListActivity" to { putExtra("INTENT_TAG", "INTENT_AUDIO_MERGE") },
            "AudioMergeActivity" to { putParcelableArrayListExtra("INTENT_TAG", ArrayList(audio)) },
            "MixAudioActivity" to { putParcelableArrayListExtra("INTENT_TAG", ArrayList(audio)) },
            "TextActivity" to { putExtra("BEAN", bean).putExtra("PATH", audio[1].path).putExtra("NAME", "b") },
        )
        // Every activity declared in the manifest is opened, so a newly added screen is checked
        // without editing this test.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        for (info in activities) {
            val name = info.name.substringAfterLast('.')
            val intent = Intent().setClassName(app, info.name).apply { extras[name]?.invoke(this) }
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).also { opened += it }.setup()
            // Lets data loaded in the background fill the screen before its layout is checked.
            settle()
            check(name, controller.get().window.decorView)
            // Checks and closes the dialogs the screen opened by itself.
            checkDialogs(name)
        }
        // The MainActivity opened by the loop above hosts every dialog below.
        val a = opened.first { it.get() is MainActivity }.get()
        // Each factory builds one dialog and, where it takes arguments, fills it with content that
        // could be shown.
        val dialogs = listOf<() -> Dialog>(
            { ConfirmDialog(a, null).apply { updateContent("提示", "确定删除？", "确定") } }, { HintDialog(a).apply { showMessage("提示") } },
            { MediaVipDialog(a) }, { ShowVipDialog(a, "TIMES_AUDIO_CUT") }, { ReNameDialog(a, none()).apply { setCurrentName("a") } },
            { SelectRecordDialog(a, AudioChannel.MONO, SampleRate.HZ_44100, ".mp3", none()).apply { show() } },
            { TimeSettingDialog(a, none()).apply { showWithRange(true, 0, 4000, 4000) } }, { TishiDialog(a).apply { showTip() } },
            { selectXieYiDialog(a, none()).apply { showDialog() } }, { RateDialog(a, "请选择采样率", listOf(16000, 44100), none()).apply { show() } },
            { SecrecyDialog(a, none()).apply { show() } }, { AuditionDialog(a, audio[1].path, "", 5, 0, false, none()) },
            { ParamSettingDialog(a, 0, 5, 5, 5, 3, 5, 0, true, none()) }, { BottomDialog(a, audio, none()) },
        )
        for (make in dialogs) {
            val d = make()
            settle()
            // The dialog's window must exist here, so the dialog must have been created by the
            // time make() returns.
            check(d.javaClass.simpleName, d.window!!.decorView)
            d.dismiss()
        }
        // The message lists every problem found, one per line.
        assertTrue("Tap targets a user can't see or tap:\n" + found.joinToString("\n"), found.isEmpty())
    }
}
