/*
 * Plays a chosen audio file with a spinning disc and a once-a-second progress readout, shows how
 * much conversion time the stored user state allows, and uploads the file with the chosen language
 * when the user confirms. initData expects mediaInfo to be set already by initViews, because
 * playback and refreshInfo both read it. The user state string in MmkvStore is read again on every
 * refresh and click, and LOGIN_SUCCESS or PAY_SUCCESS events run refreshInfo again. The handler,
 * player and animator are shared by the play, pause, seek, completion and teardown paths, and
 * onDestroy releases them.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RadioGroup
import android.widget.SeekBar
import app.time.MmkvStore
import app.time.NavigationHelper
import app.time.TimeFormatter
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityAudioToTextBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_Bean.creatTaskBean
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.MediaVipDialog

class AudioToTextActivity : BaseActivityKt<ActivityAudioToTextBinding>() {


    private var mediaInfo: MediaInfo? = null
    private var rotateAnimator: ObjectAnimator? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * 0为中文，1为英文
     */
    private var languageIndex: Int = 0

    /**
     * 本地保存的用户状态（USER_STATES_NOTLOGIN / USER_STATES_LOGIN / USER_STATES_VIP）
     */
    private var userState: String = ""

    //提示Dialog
    private val hintDialog: HintDialog by lazy {
        HintDialog(this@AudioToTextActivity)
    }

    /**
     * Set to null only in onDestroy, after the progress ticker has been removed from it.
     */
    var handler:  Handler? = Handler()
    /**
     * Reposts itself every 1000 ms even when reading the player throws, so once posted it keeps
     * running until onDestroy removes it. Progress is in player milliseconds, matching the seek
     * bar max set in startPlayback; a position of 65000 ms moves the bar to 65000 and is shown
     * through formatMinutesSeconds(65000).
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            try {
                binding.playingTime.text = TimeFormatter.formatMinutesSeconds(mediaPlayer!!.getCurrentPosition().toLong())
                binding.totalTime.text = TimeFormatter.formatMinutesSeconds(mediaPlayer!!.getDuration().toLong())
                binding.seekBar.progress = mediaPlayer!!.getCurrentPosition()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            handler!!.postDelayed(this, 1000)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

    }
    /**
     * Pauses the player and disc and shows the play icon, but leaves the ticker posted.
     */
    override fun onPause() {
        super.onPause()
        binding.imPlay.setImageDrawable(resources.getDrawable(R.drawable.play_circle_filled))
        mediaPlayer?.pause()
        rotateAnimator?.pause()

    }

    /**
     * Stops, resets and releases the player, then nulls it so later null checks such as
     * onPlayPauseClick skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        rotateAnimator?.pause();
        handler!!.removeCallbacks(progressUpdater)
        handler=null

    }

    override fun initListeners() {

        binding.useTime.setOnClickListener {
            onUseTimeClick(it)
        }
        binding.btSure.setOnClickListener {
            onSureClick(it)
        }

        binding.imPlay.setOnClickListener {
            onPlayPauseClick(it)
        }
    }

    override fun initViews() {
        mediaInfo = intent.getParcelableExtra("INTENT_TAG")
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar,"音频转文字")
        // Only the target and the 0 to 359 degree range are fixed here; startRotation sets
        // duration, interpolator and repeat before each start.
        rotateAnimator = ObjectAnimator.ofFloat(binding.imAudio, "rotation", 0F, 359F)
        //开始播放
        startPlayback()
        refreshInfo()
        //监听登录及支付事件，成功之后动态刷新UI
        observeLoginEvents()

        binding.lanGroup.setOnCheckedChangeListener { radioGroup, id ->
            onLanguageChanged(radioGroup, id)
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Runs only when a drag ends. Because max equals the duration, the progress value
                // is passed straight to seekTo as milliseconds.
                mediaPlayer!!.seekTo(seekBar.progress)
            }
        })
    }

    private fun observeLoginEvents() {
        LiveDataBus.with<String>("LOGIN_SUCCESS")
                .observe(this, false) {
                    refreshInfo()
                }
        LiveDataBus.with<String>("PAY_SUCCESS")
                .observe(this, false) {
                    refreshInfo()
                }
    }

    /**
     * The first call creates and synchronously prepares a player from mediaInfo.path, sets the
     * seek bar range to the duration, then starts the ticker, playback and rotation. Later calls
     * only restart a player that is not playing. Any exception, such as a bad path, is caught and
     * shows the file error hint.
     */
    private fun startPlayback() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setDataSource(mediaInfo?.path)
                mediaPlayer!!.prepare()
                binding.seekBar.progress = mediaPlayer!!.getCurrentPosition()
                binding.seekBar.max = mediaPlayer!!.getDuration()
                handler!!.post(progressUpdater)
                mediaPlayer!!.start()
                startRotation()
            } else if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
            }
            mediaPlayer!!.setOnCompletionListener { mp -> onPlaybackCompleted(mp) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            hintDialog.showMessage("文件错误")
        }
    }

    /**
     * Rewinding to 0 makes the next play click start from the beginning, and the icon returns to
     * play.
     */
    private fun onPlaybackCompleted(mp: MediaPlayer) {
        binding.imPlay.setImageDrawable(resources.getDrawable(R.drawable.play_circle_filled))
        mediaPlayer!!.seekTo(0)
        rotateAnimator?.pause();
    }

    /**
     * Each of the three blocks matches one state string, so any other stored value leaves
     * expendTime and useTime as they were. Needs a non-null mediaInfo.
     */
    private fun refreshInfo() {
        binding.audioName.text = mediaInfo?.displayName
        binding.audioTime.text = TimeFormatter.formatMinutesSeconds(mediaInfo!!.duration)
        userState = MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
        if (userState == "USER_STATES_VIP") {
            binding.expendTime.text = "会员不消耗时长"
            binding.useTime.text = "无限时长"
        }
        if (userState == "USER_STATES_NOTLOGIN") {
            binding.expendTime.text = TimeFormatter.formatMinutesSeconds(mediaInfo!!.duration)
            binding.useTime.text = "登录后赠送时长"
        }
        if (userState == "USER_STATES_LOGIN") {
            binding.expendTime.text = TimeFormatter.formatMinutesSeconds(mediaInfo!!.duration)
            // HAVE_LOGIN_TIME defaults to true and is set to false after a successful upload, so a
            // logged-in user sees the free-time text until their first upload.
            if (MmkvStore.getBoolean("HAVE_LOGIN_TIME", true)) {
                binding.useTime.text = "可用时长3分钟"
            } else {
                binding.useTime.text = "暂无使用时长"
            }
        }
    }

    /**
     * Only a user who is not logged in is sent to login; in other states the click does nothing.
     */
    private fun onUseTimeClick(v: View) {
        val userState = MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
        if (userState == "USER_STATES_NOTLOGIN") {
            NavigationHelper.startActivity<LoginActivity>(this@AudioToTextActivity)
        }
    }

    /**
     * Not logged in goes to login, VIP uploads at once, and any other state uploads only when free
     * time remains and the file is at most 5 * 60 * 1000 = 300000 ms. For example, with free time,
     * a 299000 ms file uploads and a 301000 ms file gets MediaVipDialog.
     */
    private fun onSureClick(v: View) {
        if (MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString() == "USER_STATES_NOTLOGIN") {
            NavigationHelper.startActivity<LoginActivity>(this@AudioToTextActivity)
        } else if (MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString() == "USER_STATES_VIP") {
            uploadAudio()
        } else {
            if (MmkvStore.getBoolean("HAVE_LOGIN_TIME", true)) {
                //大于5分钟
                if (mediaInfo?.duration!! > 5 * 60 * 1000) {
                    MediaVipDialog(this@AudioToTextActivity)
                    //不超过5分钟
                } else {
                    uploadAudio()
                }
            } else {
                MediaVipDialog(this@AudioToTextActivity)
            }
        }
    }

    /**
     * Does nothing when no player exists, for example when startPlayback failed before creating
     * one.
     */
    private fun onPlayPauseClick(v: View) {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                binding.imPlay.setImageDrawable(resources.getDrawable(R.drawable.play_circle_filled))
                mediaPlayer!!.pause()
                rotateAnimator?.pause();
            } else {
                binding.imPlay.setImageDrawable(resources.getDrawable(R.drawable.pause_circle))
                try {
                    mediaPlayer!!.start()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                startRotation()
            }
        }

    }

    /**
     * Ids other than the two buttons leave languageIndex unchanged; the value is sent with the
     * upload.
     */
    private fun onLanguageChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.lanZ) {
            //中文
            languageIndex = 0
        }
        if (checkedId == R.id.lanY) {
            //英文
            languageIndex = 1
        }
    }

    /**
     * Sends the path, the stored user's memberId as a string, the display name, mediaInfo and
     * languageIndex to ApiManager.upLoadOss. The loading view stays up until one of the callbacks
     * dismisses it.
     */
    private fun uploadAudio() {
        showLoading("正在上传中...")
        val localUserBeanMMKV = MmkvStore.mmkv
        val user = localUserBeanMMKV?.decodeParcelable("USER_BEAN", LoginBean::class.java)
        ApiManager.upLoadOss(mediaInfo!!.path, user?.memberId.toString(), mediaInfo!!.displayName, mediaInfo,languageIndex)
                .observe(this@AudioToTextActivity, object : ApiObserver<creatTaskBean>() {
                    override fun onFailure(code: Int, normalMsg: String) {
                        runOnUiThread(Runnable {
                            dismissLoading()
                            hintDialog.showMessage("上传失败~$normalMsg")
                        })
                    }

                     // A successful upload spends the free time by clearing HAVE_LOGIN_TIME, then
                     // opens TextListActivity and finishes, which leads to onDestroy releasing the
                     // player.
                     override fun onSuccess(result: ApiResponse<creatTaskBean>?) {
                        dismissLoading()
                        MmkvStore.put("HAVE_LOGIN_TIME", false)
                        refreshInfo()
                        NavigationHelper.startActivity<TextListActivity>(this@AudioToTextActivity)
                        finish()
                    }


                })
    }

    /**
     * Spins only while the player is playing: one turn every 5000 ms at constant speed, repeated
     * without end.
     */
    fun startRotation() {
        if (mediaPlayer!!.isPlaying) {
            rotateAnimator?.duration = 5000
            rotateAnimator?.interpolator = LinearInterpolator()
            rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
            rotateAnimator?.repeatMode = ObjectAnimator.RESTART
            // A paused disc turns on from where it stopped.
            if (rotateAnimator?.isPaused == true) rotateAnimator?.resume() else rotateAnimator?.start()
        }
    }


}
