package com.solvatec.speechtotext.speech_to_text_ui

import android.Manifest
import android.app.Application
import android.os.Environment
import android.view.View
import app.time.MmkvStore
import backend.BackendStandIn
import com.baidu.ocr.ui.camera.CameraActivity
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.LoadingDialog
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
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TextPhotoActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeMediaStore.install()
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
        // Both permissions are granted up front so the photo click goes straight to the camera
        // instead of to a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // PermissionX asks Environment.isExternalStorageManager(), which reads the primary volume.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
    }

    private fun open(loggedIn: Boolean = true): TextPhotoActivity {
        if (loggedIn) MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        val activity = Robolectric.buildActivity(TextPhotoActivity::class.java).setup().get()
        // The token has to be present before any save below can reach synthesis.
        waitUntil("the synthesis token") { activity.accessToken != null }
        return activity
    }

    /** Takes a "photo": the camera stand-in answers with whatever the test left at outputFilePath. */
    private fun takePhoto(activity: TextPhotoActivity, picture: ((File) -> Unit)?) {
        activity.binding.viewPhoto.performClick()
        // The photo click has to use startActivityForResult with CameraActivity and request code
        // 108; the result below is routed back under that code.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, request.intent.component!!.className)
        assertEquals(108, request.requestCode)
        // Clearing the queue means the later wait for the player cannot be satisfied by the camera
        // intent.
        shadowOf(activity).clearNextStartedActivities()
        // The test writes the picture to the intent's outputFilePath before the camera runs.
        // Passing null writes nothing, and the camera then answers as a cancel.
        picture?.invoke(File(request.intent.getStringExtra("outputFilePath")!!))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup().get()
        // Forwards the camera's own result code and intent to the screen, as a real return from
        // the camera would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    @Test
    fun photoTextIsRecognisedAndSavedAsSpeech() {
        val activity = open()
        takePhoto(activity) { png ->
            ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=white:s=800x200", "-vf",
                "drawtext=fontfile=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf:text='HELLO WORLD':fontsize=72:fontcolor=black:x=20:y=60",
                "-frames:v", "1", png.path).start().waitFor()
        }
        // The rendered words must come back from recognition exactly, apart from surrounding
        // whitespace.
        waitUntil("the recognised text") { activity.binding.inputText.text.toString().trim() == "HELLO WORLD" }
        activity.binding.rlVoiceSave.performClick()
        // Synthesis can be slow, so this wait allows up to 120_000.
        waitUntil("the player", 120_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, started.component!!.className)
        // "HELLO WORLD" must give more than 500 ms of audio.
        assertTrue(FakeMediaStore.durationMs(File(started.getStringExtra("INTENT_TAG")!!)) > 500)
        // One successful save raises the TAG_Text_PHOTO count from its default of 0 to 1.
        assertEquals(1, MmkvStore.getInt("TAG_Text_PHOTO", 0))
    }

    @Test
    fun cancelledCameraLeavesTheInputAndClosesTheLoading() {
        val activity = open()
        activity.binding.inputText.setText("原来的文字")
        takePhoto(activity, null)
        assertEquals("原来的文字", activity.binding.inputText.text.toString())
        // single() also requires that exactly one LoadingDialog was ever shown, and after the
        // cancel it must be closed.
        assertFalse(ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().single().isShowing)
    }

    @Test
    fun withoutATokenASaveEndsInTheNetworkHintWithTheDialogGone() {
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        val api = System.getProperty("speechtotext.api")
        System.setProperty("speechtotext.api", "http://127.0.0.1:1/")
        val activity = try {
            Robolectric.buildActivity(TextPhotoActivity::class.java).setup().get()
        } finally {
            System.setProperty("speechtotext.api", api)
        }
        activity.binding.inputText.setText("你好")
        activity.binding.rlVoiceSave.performClick()
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        // The save has to end with the hint dialog showing and no loading dialog left.
        assertTrue(activity.hintDialog.isShowing)
    }

    @Test
    fun guestGetsTheLoginPrompt() {
        val activity = open(loggedIn = false)
        activity.binding.inputText.setText("你好")
        activity.binding.rlVoiceSave.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        dialog.findViewById<View>(R.id.viewConfirm)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pastTheFreeUsesANonVipUserGetsTheVipDialog() {
        // A count of 2 puts the next photo save past the free uses.
        MmkvStore.put("TAG_Text_PHOTO", 2)
        val activity = open()
        activity.binding.inputText.setText("你好")
        activity.binding.rlVoiceSave.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)
        assertTrue(Environment.getExternalStorageDirectory().walk().none { it.isFile && it.extension == "mp3" })
    }
}
