/*
 * Robolectric tests of the start-up path: the launcher intent reaching SplashActivity, the consent
 * dialog on first launch, social SDK setup held back until consent, the main screen's entries and
 * their storage gate, a stored VIP being checked with the server, and the agreement page. setUp
 * points the app at a local BackendStandIn through the speechtotext.api system property. Splash
 * controllers are collected by launch() and torn down after each test, so a config answer that
 * arrives late has no effect on the next test.
 */
package com.solvatec.speechtotext

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.view.View
import app.time.MmkvStore
import backend.BackendStandIn
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.testing.waitUntil
import com.solvatec.speechtotext.speech_to_text_ui.AgreementActivity
import com.solvatec.speechtotext.speech_to_text_ui.SplashActivity
import com.solvatec.speechtotext.speech_to_text_ui.view.SecrecyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
        // The all-files access check reads the first external volume, which Robolectric lists only on request.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /**
     * Every splash that launch() builds is kept here so closeSplashes can destroy it.
     */
    private val splashes = ArrayList<ActivityController<SplashActivity>>()

    // The splash asks the stand-in for its config; once closed, a late answer is dropped, not run in the next test.
    @After
    fun closeSplashes() = splashes.forEach { it.pause().stop().destroy() }

    private fun launch(): SplashActivity {
        // Using the real launcher intent checks that the manifest's entry point is the splash, not
        // just that the class can be built.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // setup() drives create, start and resume, so the consent dialog is already showing when
        // this returns.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).also { splashes.add(it) }.setup().get()
    }

    @Test
    fun firstLaunchAsksConsentAndAgreeingReachesMain() {
        val splash = launch()
        // On a first launch the latest dialog must be the consent dialog, or this cast fails.
        val dialog = ShadowDialog.getLatestDialog() as SecrecyDialog
        dialog.binding.agreen.performClick()
        // Agreeing must store TAG_FIRST_LAUNCH as false at once; true is the default and means no
        // answer yet.
        assertFalse(MmkvStore.getBoolean("TAG_FIRST_LAUNCH", true))
        // Moves the main looper clock forward so the splash's delayed move to the main screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // A second launch asks nothing and goes on to the main screen.
        val again = launch()
        // The first dialog can still be the latest one recorded, so only some other dialog that is
        // showing counts as a second request.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== dialog })
        // The second launch is given 2 s of looper time before MainActivity is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSocialSdksWaitForConsent() {
        // The static is cleared first, so the null check below reflects this launch and not an
        // earlier test.
        BaseApplication.tencent = null
        launch()
        // The stand-in answers the SDK ids within moments, while the consent dialog is still up.
        val end = System.currentTimeMillis() + 2000
        // The loop pumps the main looper for 2 s of real time and sleeps between rounds, so
        // network replies on other threads can arrive and be posted while consent is still
        // pending.
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) }
        assertNull(BaseApplication.tencent)
        (ShadowDialog.getLatestDialog() as SecrecyDialog).binding.agreen.performClick()
        // Only after agreeing may the Tencent SDK object be set.
        waitUntil("the social SDKs") { BaseApplication.tencent != null }
    }

    @Test
    fun decliningConsentClosesTheApp() {
        val splash = launch()
        (ShadowDialog.getLatestDialog() as SecrecyDialog).binding.unagreen.performClick()
        // Declining finishes the splash.
        assertTrue(splash.isFinishing)
        // The flag stays at its default, so the next launch asks again.
        assertTrue(MmkvStore.getBoolean("TAG_FIRST_LAUNCH", true))
    }

    /**
     * Each entry maps a view id to the expected activity's simple name and the INTENT_TAG extra it
     * should carry, or null when it should carry none.
     */
    private val entries = listOf(
        R.id.ImVip to ("VipActivity" to null), R.id.ImPerson to ("PersonActivity" to null),
        R.id.viewLinksToText to ("UrlVideoExtractActivity" to null),
        R.id.viewAudioToText to ("AudioListActivity" to "INTENT_AUDIO_TO_TEXT"),
        R.id.viewTextToAudio to ("SpeechSynthesisActivity" to null),
        R.id.viewVideoToAudio to ("VideoListActivity" to "INTENT_AUDIO_VIDEO"),
        R.id.viewVideoToText to ("VideoListActivity" to "INTENT_VIDEO_TEXT"),
        R.id.viewVoiceToText to ("VoiceForTextActivity" to null),
        R.id.viewAudioRecorder to ("AudioRecorderActivity" to null),
        R.id.viewAudioRecorderTi to ("AudioRecorderTiActivity" to null),
        R.id.viewOnLine to ("AudioOnlineActivity" to null),
        R.id.viewAudioCut to ("AudioListActivity" to "INTENT_AUDIO_CUT"),
        R.id.viewBian to ("AudioListActivity" to "INTENT_AUDIO_EFFECT"),
        R.id.viewAudioFormat to ("AudioListActivity" to "INTENT_AUDIO_FORMAT"),
        R.id.viewPhoto to ("TextPhotoActivity" to null),
        R.id.viewAudioMix to ("MultipleAudioListActivity" to "INTENT_AUDIO_MIX"),
        R.id.viewAudioMerge to ("MultipleAudioListActivity" to "INTENT_AUDIO_MERGE"),
    )

    @Test
    fun eachEntryOpensItsScreenOnceItsPermissionIsGranted() {
        // Grants all-files access through app ops; the storage gate checks that, not a runtime
        // permission.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // Recording and camera screens need these runtime permissions before they open.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for ((id, target) in entries) {
            main.findViewById<View>(id).performClick()
            // Idling runs whatever the click posted, so the started intent is recorded before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            val started: Intent? = shadowOf(main).nextStartedActivity
            // The failure message is the view's resource entry name, so a broken entry is named in
            // the report.
            assertEquals(main.resources.getResourceEntryName(id), target.first, started?.component?.className?.substringAfterLast('.'))
            // A null expected tag also checks that the intent carries no INTENT_TAG extra.
            assertEquals(target.second, started!!.getStringExtra("INTENT_TAG"))
        }
    }

    @Test
    fun withThePermissionDeniedNothingOpens() {
        // Robolectric allows all-files access unless told otherwise.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.viewAudioCut).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // At most the system's settings page is asked for; no screen of the app opens.
        val started = shadowOf(main).nextStartedActivity
        // An intent with no component, such as one for a system settings page, is allowed; an
        // explicit intent for one of the app's screens is not.
        assertTrue(started == null || started.component == null)
    }

    @Test
    fun mainRechecksAStoredVipWithTheServer() {
        MmkvStore.put("USER_STATES", "USER_STATES_VIP")
        MmkvStore.encodeParcelable("USER_BEAN", LoginBean(memberId = "m" + System.nanoTime()))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The stored VIP state must become USER_STATES_LOGIN once the server answers for this new
        // member.
        waitUntil("the VIP check") { MmkvStore.getString("USER_STATES", "") == "USER_STATES_LOGIN" }
    }

    @Test
    fun agreementOpensThePageUnderItsTitle() {
        val page = Robolectric.buildActivity(AgreementActivity::class.java,
            Intent(app, AgreementActivity::class.java).putExtra("INTENT_TAG", "INTENT_POLICY")).setup().get()
        // The INTENT_POLICY tag must set the privacy-policy title on the toolbar.
        assertEquals("隐私政策", page.binding.toolbar.title)
        // The web view must have been asked to load the policy page, whose URL contains "privacy".
        assertTrue(shadowOf(page.binding.viewWeb).lastLoadedUrl.contains("privacy"))
    }
}
