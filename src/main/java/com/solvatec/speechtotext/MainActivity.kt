/*
 * MainActivity is the home screen, and most of its work is routing taps on feature cards to other
 * screens. Each card handler asks PermissionRequester for storage or audio permission. When
 * permission is granted, it opens the target screen through NavigationHelper and records an event
 * with AnalyticsTracker. A muted looping background video is set up in initData, stopped in onStop
 * and set up again in onRestart. initViews refreshes the cached membership state in MmkvStore from
 * the server. audioPermissions stays null until initData fills it, and the audio handlers pass
 * that field on.
 */
package com.solvatec.speechtotext

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.solvatec.speechtotext.databinding.ActivityMainBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.VipBean
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_ui.AudioListActivity
import com.solvatec.speechtotext.speech_to_text_ui.AudioOnlineActivity
import com.solvatec.speechtotext.speech_to_text_ui.PersonActivity
import com.solvatec.speechtotext.speech_to_text_ui.SpeechSynthesisActivity
import com.solvatec.speechtotext.speech_to_text_ui.UrlVideoExtractActivity
import com.solvatec.speechtotext.speech_to_text_ui.VideoListActivity
import com.solvatec.speechtotext.speech_to_text_ui.VipActivity
import com.solvatec.speechtotext.speech_to_text_ui.VoiceForTextActivity
import com.solvatec.speechtotext.speech_to_text_ui.record.AudioRecorderActivity
import com.solvatec.speechtotext.speech_to_text_ui.record.AudioRecorderTiActivity
import app.time.AnalyticsTracker
import app.time.MmkvStore
import app.time.NavigationHelper
import app.time.PermissionRequester
import app.time.StatusBarHelper

/**
 * 🏠 主页面 (MainActivity)
 *
 * 【架构说明】
 * 本 Activity 是应用的入口首页，也是导航枢纽。
 * 它展示了各种语音转文字的功能入口（Cards），并负责处理底层的权限检查。
 *
 * 【核心职责】
 * 1. 导航跳转：根据用户点击，启动对应的功能页面 (如 VoiceForTextActivity)。
 * 2. 权限管理：在跳转前统一检查“录音权限”和“存储权限”。
 * 3. VIP 状态检测：已登录时，进入页面自动向服务器校验用户是否为 VIP。
 */
class MainActivity : BaseActivityKt<ActivityMainBinding>() {

    /** 📌 权限请求列表 (Audio & Storage) */
    private var audioPermissions: ArrayList<String>? = null

    /** 📌 权限请求列表 (Camera & Storage) */
    private var cameraPermissions: ArrayList<String>? = null

    // =========================================================================
    // 🧱 设置背景视频 (静音循环播放)
    // =========================================================================
    private fun setupBackgroundVideo() {
        binding.VideoView.setVideoURI(Uri.parse("android.resource://" + packageName + "/" + R.raw.main_bg))
        // Playback starts only once the player reports it is prepared, and the volume is set to
        // zero on that player before start, so the clip never plays with sound.
        binding.VideoView.setOnPreparedListener { player ->
            player.setVolume(0.0f, 0.0f)
            binding.VideoView.start()
        }
        // 播放结束后重新开始
        binding.VideoView.setOnCompletionListener { player ->
            player.setVolume(0.0f, 0.0f)
            // Starting again from the completion callback is what makes the video loop; the volume
            // is zeroed again on each pass.
            binding.VideoView.start()
        }
    }

    // =========================================================================
    // 🎬 功能入口点击逻辑
    // =========================================================================
    // 每个函数对应一个功能卡片的点击。流程通常是：
    // 1. 检查权限 (PermissionRequester)
    // 2. 页面跳转 (NavigationHelper) 并上报事件 (AnalyticsTracker)

    private fun onVipClick(view: View) {
        // The VIP, person and link entries open their screens directly, with no permission
        // request.
        NavigationHelper.startActivity<VipActivity>(this)
    }

    private fun onPersonClick(view: View) {
        NavigationHelper.startActivity<PersonActivity>(this)
    }

    private fun onLinksToTextClick(view: View) {
        NavigationHelper.startActivity<UrlVideoExtractActivity>(this)
    }

    private fun onAudioToTextClick(view: View) {
        // The screen opens only inside the callback and only when granted is true; a denial does
        // nothing. AudioListActivity is opened from three cards, and the INTENT_TAG value
        // (INTENT_AUDIO_TO_TEXT here) is what separates them.
        PermissionRequester.requestStorage(this) { granted ->
            if (granted) {
                NavigationHelper.startActivity<AudioListActivity>(this@MainActivity, "INTENT_TAG" to "INTENT_AUDIO_TO_TEXT")
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_AUDIO_TEXT")
            }
        }
    }

    private fun onTextToAudioClick(view: View) {
        PermissionRequester.requestStorage(this) { granted ->
            if (granted) {
                NavigationHelper.startActivity<SpeechSynthesisActivity>(this@MainActivity)
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_TEXT_AUDIO")
            }
        }
    }

    private fun onVideoToAudioClick(view: View) {
        // VideoListActivity is shared by two cards; this one passes INTENT_AUDIO_VIDEO and the
        // video-to-text card passes INTENT_VIDEO_TEXT.
        PermissionRequester.requestStorage(this) { granted ->
            if (granted) {
                NavigationHelper.startActivity<VideoListActivity>(this@MainActivity, "INTENT_TAG" to "INTENT_AUDIO_VIDEO")
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_VIDEO_AUDIO")
            }
        }
    }

    private fun onVideoToTextClick(view: View) {
        PermissionRequester.requestStorage(this) { granted ->
            if (granted) {
                NavigationHelper.startActivity<VideoListActivity>(this@MainActivity, "INTENT_TAG" to "INTENT_VIDEO_TEXT")
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_VIDEO_TEXT")
            }
        }
    }

    // 录音权限
    private fun onVoiceToTextClick(view: View) {
        // This call passes audioPermissions, which is null until initData has built it.
        PermissionRequester.requestAudio(this, audioPermissions) { granted ->
            if (granted) {
                NavigationHelper.startActivity<VoiceForTextActivity>(this@MainActivity)
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_VOICE_TEXT")
            }
        }
    }

    private fun onAudioRecorderClick(view: View) {
        PermissionRequester.requestAudio(this, audioPermissions) { granted ->
            if (granted) {
                NavigationHelper.startActivity<AudioRecorderActivity>(this@MainActivity)
                // This handler reports the same event name as the voice-to-text card, and so does
                // the next recorder card.
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_VOICE_TEXT")
            }
        }
    }

    private fun onAudioRecorderTiClick(view: View) {
        PermissionRequester.requestAudio(this, audioPermissions) { granted ->
            if (granted) {
                NavigationHelper.startActivity<AudioRecorderTiActivity>(this@MainActivity)
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_VOICE_TEXT")
            }
        }
    }

    private fun onOnlineClick(view: View) {
        PermissionRequester.requestStorage(this) { granted ->
            if (granted) {
                NavigationHelper.startActivity<AudioOnlineActivity>(this@MainActivity)
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_ONLINE_AUDIO_TEXT")
            }
        }
    }

    private fun onAudioCutClick(view: View) {
        PermissionRequester.requestStorage(this) { granted ->
            if (granted) {
                // This is the same screen as audio-to-text, told apart by the INTENT_AUDIO_CUT
                // tag; the effect card below sends INTENT_AUDIO_EFFECT but logs EVENT_AUDIO_CUT.
                NavigationHelper.startActivity<AudioListActivity>(this@MainActivity, "INTENT_TAG" to "INTENT_AUDIO_CUT")
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_AUDIO_CUT")
            }
        }
    }

    private fun onAudioEffectClick(view: View) {
        PermissionRequester.requestStorage(this) { granted ->
            if (granted) {
                NavigationHelper.startActivity<AudioListActivity>(this@MainActivity, "INTENT_TAG" to "INTENT_AUDIO_EFFECT")
                AnalyticsTracker.trackEvent(this@MainActivity, "EVENT_AUDIO_CUT")
            }
        }
    }

    private fun onAudioFormatClick(view: View) {
        // Here onResult is a launcher object built with this activity rather than a lambda, so any
        // permission check and navigation after the result are left to that launcher. The photo,
        // mix and merge cards below follow the same pattern.
        PermissionRequester.requestStorage(this, onResult = AudioFormatLauncher(this))
    }

    private fun onPhotoClick(view: View) {
        PermissionRequester.requestStorage(this, onResult = TextPhotoLauncher(this))
    }

    private fun onAudioMixClick(view: View) {
        PermissionRequester.requestStorage(this, onResult = AudioMixLauncher(this))
    }

    private fun onAudioMergeClick(view: View) {
        PermissionRequester.requestStorage(this, onResult = AudioMergeLauncher(this))
    }

    // =========================================================================
    // 🎬 生命周期
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is styled only after the base class has finished its own onCreate.
        super.onCreate(savedInstanceState)
        // 设置状态栏
        StatusBarHelper.setStatusBarAppearance(this, false, true)
    }

    /**
     * onStop calls stopPlayback, which releases the VideoView's player, so the URI and listeners
     * have to be set again before the video can play on return.
     */
    override fun onRestart() {
        // 从其他页面回来时，重播背景
        setupBackgroundVideo()
        super.onRestart()
    }

    override fun onStop() {
        // Stopping here frees the media player whenever the page leaves the screen; onRestart
        // depends on this pairing.
        binding.VideoView.stopPlayback()
        super.onStop()
    }

    // =========================================================================
    // 🧭 页面初始化 & 权限声明
    // =========================================================================
    override fun initListeners() {
        // ══════════════════════════════════════════════════════════════════════════════
        // 🎬 事件绑定区
        // ══════════════════════════════════════════════════════════════════════════════
        binding.ImVip.setOnClickListener { onVipClick(it) }
        // Each listener passes the tapped view to its handler, but none of the handlers read it.
        binding.ImPerson.setOnClickListener { onPersonClick(it) }
        binding.viewLinksToText.setOnClickListener { onLinksToTextClick(it) }
        binding.viewAudioCut.setOnClickListener { onAudioCutClick(it) }
        binding.viewBian.setOnClickListener { onAudioEffectClick(it) }
        binding.viewAudioFormat.setOnClickListener { onAudioFormatClick(it) }
        binding.viewPhoto.setOnClickListener { onPhotoClick(it) }
        binding.viewAudioMix.setOnClickListener { onAudioMixClick(it) }
        binding.viewAudioMerge.setOnClickListener { onAudioMergeClick(it) }
        binding.viewAudioToText.setOnClickListener { onAudioToTextClick(it) }
        binding.viewTextToAudio.setOnClickListener { onTextToAudioClick(it) }
        binding.viewVideoToAudio.setOnClickListener { onVideoToAudioClick(it) }
        binding.viewVideoToText.setOnClickListener { onVideoToTextClick(it) }
        binding.viewVoiceToText.setOnClickListener { onVoiceToTextClick(it) }
        binding.viewAudioRecorder.setOnClickListener { onAudioRecorderClick(it) }
        binding.viewAudioRecorderTi.setOnClickListener { onAudioRecorderTiClick(it) }
        binding.viewOnLine.setOnClickListener { onOnlineClick(it) }
    }

    override fun initViews() {
        // 检查 VIP 状态
        getPersonData()
        // The membership request is sent before analytics is initialised, and it does not wait for
        // that request to finish.
        AnalyticsTracker.init(this)
    }

    // =========================================================================
    // 🔐 VIP 状态校验
    // =========================================================================
    /**
     * ✅ 检查用户 VIP 状态
     *
     * **逻辑**:
     * 1. 读取本地 `USER_STATES`。
     * 2. 只要不是 `USER_STATES_NOTLOGIN` (即登录过，不管是不是 VIP)，都会请求服务器确认最新状态。
     * 3. 请求成功 -> 是 VIP 时更新过期时间 (`USER_VIP_TIME`) 并写入 `USER_STATES_VIP`；
     *    否则写入 `USER_STATES_LOGIN` (降级)。
     * 4. 请求失败 -> 不做处理，保留上次状态。
     */
    private fun getPersonData() {
        // A missing key reads as USER_STATES_NOTLOGIN, so on a fresh install no request is made.
        // Both USER_STATES_LOGIN and USER_STATES_VIP pass this check.
        if (MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") != "USER_STATES_NOTLOGIN") {
            val user = MmkvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
            // When the stored bean is missing, user is null and memberId becomes the string
            // "null", because toString on a null receiver yields "null".
            val memberId = user?.memberId.toString()
            // The observer is registered with this activity passed as the owner.
            ApiManager.getVipMember(memberId).observe(this, object : ApiObserver<VipBean>() {
                override fun onSuccess(response: ApiResponse<VipBean>?) {
                    // Both response and data are asserted non-null with !!, so a null value here
                    // throws instead of taking either branch.
                    if (response!!.data!!.isVIP) {
                        // The expiry v_t is written only when the user is a member. For example, a
                        // reply with isVIP=false sets USER_STATES_LOGIN but leaves any earlier
                        // USER_VIP_TIME in the store.
                        MmkvStore.put("USER_VIP_TIME", response.data!!.v_t.toString())
                        MmkvStore.put("USER_STATES", "USER_STATES_VIP")
                    } else {
                        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
                    }
                }

                // On failure nothing is written, so the previous USER_STATES value stays as it
                // was.
                override fun onFailure(code: Int, message: String?) {}
            })
        }
    }

    override fun initData() {
        // The first playback is set up here; later returns to the page set it up again through
        // onRestart.
        setupBackgroundVideo()
        // 【核心】声明权限
        audioPermissions = arrayListOf<String>().apply {
            // Build.VERSION_CODES.R is API 30. Below it, the legacy read and write storage
            // permissions are listed; from R on, MANAGE_EXTERNAL_STORAGE replaces both. For
            // example, API 29 yields three entries and API 33 yields two, with RECORD_AUDIO in
            // both cases.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                add("android.permission.READ_EXTERNAL_STORAGE")
                add("android.permission.WRITE_EXTERNAL_STORAGE")
                add("android.permission.RECORD_AUDIO")
            } else {
                add("android.permission.MANAGE_EXTERNAL_STORAGE")
                add("android.permission.RECORD_AUDIO")
            }
        }
        // The camera list follows the same version split, with CAMERA in place of RECORD_AUDIO.
        cameraPermissions = arrayListOf<String>().apply {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                add("android.permission.READ_EXTERNAL_STORAGE")
                add("android.permission.WRITE_EXTERNAL_STORAGE")
                add("android.permission.CAMERA")
            } else {
                add("android.permission.MANAGE_EXTERNAL_STORAGE")
                add("android.permission.CAMERA")
            }
        }
    }
}
