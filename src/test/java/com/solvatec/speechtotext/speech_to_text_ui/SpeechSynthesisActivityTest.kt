package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.time.MmkvStore
import audio.ffmpeg.FFmpegCommands
import backend.BackendStandIn
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.LoadingDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import org.apache.poi.xwpf.usermodel.XWPFDocument
import dialog.ParamSettingDialog
import dialog.AuditionDialog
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpeechSynthesisActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeMediaStore.install()
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
    }

    /**
     * Writing USER_STATES before the activity is built makes it start as logged in. The wait
     * matters because every save path below needs accessToken to be set; guest tests pass false
     * and skip the write.
     */
    private fun open(loggedIn: Boolean = true): SpeechSynthesisActivity {
        if (loggedIn) MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        val activity = Robolectric.buildActivity(SpeechSynthesisActivity::class.java).setup().get()
        waitUntil("the synthesis token") { activity.accessToken != null }
        return activity
    }

    /** Saves the text and answers the file the player is opened on. */
    private fun save(activity: SpeechSynthesisActivity, text: String): File {
        activity.binding.inputText.setText(text)
        activity.binding.rlVoiceSave.performClick()
        return player(activity)
    }

    private fun player(activity: SpeechSynthesisActivity): File {
        // Synthesis and encoding can take a while, so this wait allows up to 120_000.
        // peekNextStartedActivity only looks at the queue, which leaves the intent in place for
        // the next line.
        waitUntil("the player", 120_000) { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, so a later check in the same test
        // sees only activities started after this one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, started.component!!.className)
        // The INTENT_TAG extra carries the path of the saved audio file, and the test measures
        // that file.
        return File(started.getStringExtra("INTENT_TAG")!!)
    }

    /**
     * Uses the ffmpeg executable on the PATH to write a 440 Hz sine of the given length to
     * Music/tone.mp3. -y overwrites an older file, and waitFor blocks until ffmpeg exits, so the
     * file is complete before it is used.
     */
    private fun tone(seconds: Int) = File(Environment.getExternalStorageDirectory(), "Music/tone.mp3").also {
        it.parentFile!!.mkdirs()
        ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds", it.path).start().waitFor()
    }

    @Test
    fun savingOpensThePlayerOnAudioThatGrowsWithTheText() {
        // Measured at once: two saves within one second share a name, so the second may overwrite the first.
        val short = FakeMediaStore.durationMs(save(open(), "你好"))
        // A new activity is built for the second save, so nothing carries over from the first one
        // except stored preferences.
        val long = FakeMediaStore.durationMs(save(open(), "今天天气很好，我们一起去公园散步，然后去吃午饭。"))
        assertTrue(short > 0)
        // The long sentence has to give at least one second more audio than the two-character
        // greeting, not just a longer file.
        assertTrue(long > short + 1000)
    }

    @Test
    fun longTextIsJoinedWithItsPiecesInOrder() {
        val activity = open()
        // Builds 12 pieces such as "第0段", each padded with spaces to 450 characters, for 5400
        // characters in total. That is long enough to force the activity to synthesize in chunks.
        val text = (0 until 12).joinToString("") { "第${it}段".padEnd(450, ' ') }
        val result = save(activity, text)
        // The concat command is rebuilt from the activity's chunkResults map, so the test checks
        // the order those chunks would be joined in.
        val command = FFmpegCommands.buildConcatFromPathMap(activity.chunkResults, "out.mp3")
        // Each "-i" is followed by an input path, so this collects the chunk file names in command
        // order.
        val inputs = command.indices.filter { command[it] == "-i" }.map { File(command[it + 1]!!).name }
        // Each name must carry its index between "文字转音频" and the extension; a name ending
        // "文字转音频3.mp3" gives 3. The list must read 0 through 11 in ascending order.
        assertEquals((0 until 12).toList(), inputs.map { it.substringAfter("文字转音频").substringBefore('.').toInt() })
        assertTrue(FakeMediaStore.durationMs(result) > 0)
    }

    @Test
    fun voiceSettingsChooseWavForTheSavedFile() {
        val activity = open()
        activity.binding.rlVoiceSetting.performClick()
        // The cast fails if any dialog other than the settings dialog was shown last.
        val dialog = ShadowDialog.getLatestDialog() as ParamSettingDialog
        dialog.binding.voiceMan.performClick()
        dialog.binding.formatWav.performClick()
        dialog.binding.btSure.performClick()
        assertFalse(dialog.isShowing)
        // Choosing voiceMan and confirming leaves the activity's voice field at 1.
        assertEquals(1, activity.voice)
        // The format chosen in the dialog has to reach the file name of the next save.
        assertTrue(save(activity, "你好").name.endsWith(".wav"))
    }

    @Test
    fun auditionOffersSaveWhichSavesTheWholeText() {
        // Every media source Robolectric's player opens reports a 1000 ms duration with no
        // preparation delay, so the audition can play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = open()
        activity.binding.inputText.setText("你好，欢迎光临")
        activity.binding.rlPlay.performClick()
        // Audition synthesis runs asynchronously, so the test polls until the AuditionDialog is
        // the latest dialog.
        waitUntil("the audition") { ShadowDialog.getLatestDialog() is AuditionDialog }
        (ShadowDialog.getLatestDialog() as AuditionDialog).binding.btSure.performClick()
        // Confirming in the audition dialog has to lead to a full save and the player, just as a
        // direct save does.
        assertTrue(FakeMediaStore.durationMs(player(activity)) > 0)
    }

    @Test
    fun backgroundMusicIsChosenAndMixedIn() {
        val activity = open()
        activity.binding.viewBgAudio.performClick()
        // Tapping the background-audio view starts a picker tagged INTENT_AUDIO_ADD; reading the
        // intent here also takes it off the queue.
        assertEquals("INTENT_AUDIO_ADD", shadowOf(activity).nextStartedActivity.getStringExtra("INTENT_TAG"))
        val music = tone(1)
        // Posting a MediaInfo on the INTENT_AUDIO channel stands in for the picker's answer, and
        // it points at the one-second tone.
        LiveDataBus.with("INTENT_AUDIO").send(MediaInfo(1, music.path, null, 0, music.length(), 1000, music.name, false, false))
        assertEquals(View.VISIBLE, activity.binding.rlBgAudio.visibility)
        assertEquals("tone.mp3", activity.binding.tvBgAudioName.text.toString())
        val result = save(activity, "今天天气很好，我们一起去公园散步。")
        // With the music mixed in, the result must last at least as long as the music file.
        assertTrue(FakeMediaStore.durationMs(result) >= FakeMediaStore.durationMs(music))
    }

    @Test
    fun templateTapPutsItsTextInTheInput() {
        val activity = open()
        activity.binding.rlAddText.performClick()
        // ImportTextActivity is built from the exact intent the synthesis screen started, so it
        // receives the same extras.
        val import = Robolectric.buildActivity(ImportTextActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // row() looks the first view holder up again on every call, because the RecyclerView can
        // rebind or replace it between polls.
        fun row() = import.findViewById<RecyclerView>(R.id.mRecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
        waitUntil("the first tab") { row() != null }
        row()!!.findViewById<View>(R.id.LookClick).performClick()
        // The test waits until tvLook shows the expanded label before tapping the row itself.
        waitUntil("the row to open") { row()!!.findViewById<TextView>(R.id.tvLook).text == "收起" }
        // Tapping the row has to finish the import screen; the template text then reaches the
        // synthesis input asynchronously, which is why the test polls for it.
        row()!!.performClick()
        assertTrue(import.isFinishing)
        waitUntil("the text") { activity.binding.inputText.text.toString() == "本店新张开业，全场菜品八折优惠，欢迎新老顾客光临品尝！" }
    }

    @Test
    fun docxTextGoesIntoTheInput() {
        val doc = File(Environment.getExternalStorageDirectory(), "Documents/通知.docx").apply { parentFile!!.mkdirs() }
        // Apache POI writes a docx file with one paragraph and one run into the Documents folder
        // before the activity opens, so the file list can find it.
        XWPFDocument().use { d -> d.createParagraph().createRun().setText("明天上午九点开会"); doc.outputStream().use(d::write) }
        val activity = open()
        activity.binding.viewFile.performClick()
        // FileListActivity is built from the intent started by viewFile, and the first row of its
        // list is the docx file written above.
        val files = Robolectric.buildActivity(FileListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = files.findViewById<RecyclerView>(R.id.viewRecyclerView)
        waitUntil("the document list") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(files.isFinishing)
        // trim() lets the check pass even when the extracted paragraph comes with leading or
        // trailing whitespace.
        waitUntil("the text") { activity.binding.inputText.text.toString().trim() == "明天上午九点开会" }
    }

    @Test
    fun withoutATokenAShortSaveEndsInTheNetworkHintWithTheDialogGone() {
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        val api = System.getProperty("speechtotext.api")
        System.setProperty("speechtotext.api", "http://127.0.0.1:1/")
        val activity = try {
            Robolectric.buildActivity(SpeechSynthesisActivity::class.java).setup().get()
        } finally {
            System.setProperty("speechtotext.api", api)
        }
        activity.binding.inputText.setText("你好")
        activity.binding.rlVoiceSave.performClick()
        // After the failed save, no LoadingDialog may be left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        assertEquals("请检查网络是否正常！", activity.hintDialog.binding.viewMsg.text.toString())
        assertTrue(activity.hintDialog.isShowing)
    }

    @Test
    fun guestGetsTheLoginPromptAndNothingIsSent() {
        val activity = open(loggedIn = false)
        activity.binding.inputText.setText("你好")
        activity.binding.rlVoiceSave.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        // The guest prompt must come before any work: no file of any kind may exist under external
        // storage.
        assertTrue(Environment.getExternalStorageDirectory().walk().none { it.isFile })
        // Confirming the prompt has to start LoginActivity.
        dialog.findViewById<View>(R.id.viewConfirm)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pastTheFreeUsesANonVipUserGetsTheVipDialog() {
        // Sets the TAG_Text_AUDIO count to 2 before opening, so this save is past the free uses.
        MmkvStore.put("TAG_Text_AUDIO", 2)
        val activity = open()
        activity.binding.inputText.setText("你好")
        activity.binding.rlVoiceSave.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)
        // The VIP dialog must stop the save before any mp3 is written.
        assertTrue(Environment.getExternalStorageDirectory().walk().none { it.isFile && it.extension == "mp3" })
    }
}
