/*
 * Checks the live speech recognition screen, with its microphone fed by feedMicrophone through
 * Robolectric's ShadowAudioRecord. The first test follows the full path: pick English, recognise
 * espeak-ng speech, copy the text to the clipboard, then clear it after confirming. Other tests
 * check the play button's label cycle after a stop and after a restart, and the removal of the
 * headset-plug receiver when the screen closes or recognition stops. The last checks the VIP gate
 * once the free uses are spent. tearDown clears the shadow's source so one test's bytes never feed
 * the next.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.time.MmkvStore
import audio.AudioRouteManager
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.testing.feedMicrophone
import com.solvatec.speechtotext.testing.spokenPcm
import com.solvatec.speechtotext.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VoiceForTextActivityTest {
    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun englishSpeechIsRecognisedCopiedAndCleared() {
        // drained turns true once the recorder has read every byte of the 16 kHz mono speech.
        val drained = feedMicrophone(spokenPcm("hello world this is a test of speech recognition", 16000, 1))
        val activity = Robolectric.buildActivity(VoiceForTextActivity::class.java).setup().get()
        val binding = activity.binding
        binding.tvLanguage.performClick()
        // Item 1 of the language list is expected to be English ("英语"), which the label then
        // shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("英语", binding.tvLanguage.text.toString())
        waitUntil("the speech to be heard") { drained() }

        binding.rlPlay.performClick()
        waitUntil("the recognised text") { binding.txtResult.text.isNotBlank() }
        binding.rlTextCopy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is trimmed before comparing, because the clipboard is expected to hold it
        // trimmed.
        assertEquals(binding.txtResult.text.toString().trim(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        binding.rlVoiceReplay.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        assertEquals("", binding.txtResult.text.toString())
    }

    @Test
    fun playAfterAStopContinuesRecognising() {
        // An empty source returns 0 bytes after a 10 ms pause on every read, so recognition runs
        // with no speech.
        feedMicrophone(ByteArray(0))
        MmkvStore.put("USER_STATES", "USER_STATES_VIP")
        val binding = Robolectric.buildActivity(VoiceForTextActivity::class.java).setup().get().binding
        binding.rlPlay.performClick()
        // Four presses in all. The second stops, and the label reads "继续识别" (continue
        // recognising). The third resumes, and the label reads "语音识别中..." (recognising speech).
        // The fourth stops again so nothing is left running.
        binding.rlPlay.performClick()
        assertEquals("继续识别", binding.tvTime.text.toString())
        binding.rlPlay.performClick()
        assertEquals("语音识别中...", binding.tvTime.text.toString())
        binding.rlPlay.performClick()
    }

    @Test
    fun playAfterARestartStartsRecognising() {
        feedMicrophone(ByteArray(0))
        val screen = Robolectric.buildActivity(VoiceForTextActivity::class.java).setup()
        val binding = screen.get().binding
        binding.rlPlay.performClick()
        binding.rlVoiceReplay.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        binding.rlPlay.performClick()
        assertEquals("语音识别中...", binding.tvTime.text.toString())
        // Runs the lifecycle through to destroy so the recognising screen is shut down before the
        // next test.
        screen.pause().stop().destroy()
    }

    @Test
    fun closingTheScreenWhileRecognisingReleasesTheRecogniser() {
        feedMicrophone(ByteArray(0))
        val screen = Robolectric.buildActivity(VoiceForTextActivity::class.java).setup()
        screen.get().binding.rlPlay.performClick()
        val app = screen.get().application
        screen.pause().stop().destroy()
        // After destroy, no receiver for ACTION_HEADSET_PLUG may remain registered on the
        // application.
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_HEADSET_PLUG) })
    }

    @Test
    fun headsetPluggedWhileRecognisingBecomesTheInput() {
        feedMicrophone(ByteArray(0))
        val activity = Robolectric.buildActivity(VoiceForTextActivity::class.java).setup().get()
        activity.binding.rlPlay.performClick()
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()
        // The AudioManager shadow is given the headset as its only input device before the plug
        // broadcast arrives.
        shadowOf(activity.getSystemService(AudioManager::class.java)).setInputDevices(listOf(headset))
        activity.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1))
        // The test polls because the route change is not seen at once, continuing until the route
        // manager reports the headset.
        waitUntil("the route") { AudioRouteManager.getInstance(activity).inputDevice == headset }

        activity.binding.rlPlay.performClick()
        // Stopping recognition must also remove the headset-plug receiver.
        assertTrue(shadowOf(activity.application).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_HEADSET_PLUG) })
    }

    @Test
    fun pastTheFreeUsesNonVipUserGetsVipDialog() {
        // Two stored uses by a user who is not VIP are expected to be past the free allowance.
        MmkvStore.put("TAG_Text_VOICE", 2)
        val activity = Robolectric.buildActivity(VoiceForTextActivity::class.java).setup().get()
        activity.binding.rlPlay.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)
        // No AlertDialog is shown at all, only the VIP dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
