/*
 * Plays a video passed in through the intent and turns its soundtrack into a text task. The
 * video's MediaInfo is read in initViews, and the player, name and duration labels use it. The
 * confirm button checks the stored user state. Users who are not logged in go to login, and VIP
 * users transcribe straight away. Everyone else gets a single trial, stored as a flag, for videos
 * up to five minutes. Transcription extracts an mp3 with FFmpeg and then uploads it. A successful
 * upload clears the trial flag and opens the text list.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import android.widget.MediaController
import androidx.lifecycle.Observer
import app.media.storage.MediaSaver
import app.time.MediaScanner
import app.time.MmkvStore
import app.time.NavigationHelper
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityVideoToTextBinding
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
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoToTextActivity : BaseActivityKt<ActivityVideoToTextBinding>() {

    /**
     * Filled from the "INTENT_TAG" extra. Its duration is in milliseconds, as both the formatter
     * and the five-minute check show.
     */
    private var media: MediaInfo? = null
    /**
     * 0 when lanZ is checked and 1 when lanY is checked. It is sent to upLoadOss as the chosen
     * language.
     */
    private var languageIndex: Int = 0
    /**
     * Refreshed by each updateAudioInfo call. The click handlers read the store again into their
     * own local variables rather than using this field.
     */
    private var userState: String = ""
    /**
     * UTC keeps the local time zone offset out of the result, so milliseconds print as elapsed
     * time. For example, 125000 becomes "02:05". Only minutes and seconds are printed, so any hour
     * part is dropped.
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {
        // Only a user who is not logged in is sent anywhere. For every other state the tap does
        // nothing.
        binding.useTime.setOnClickListener {
            val userState = MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
            //未登录 登录
            if (userState.toString() == "USER_STATES_NOTLOGIN") {
                NavigationHelper.navigateTo<LoginActivity>(this)
            }
        }

        binding.btSure.setOnClickListener {
            val mmkv = MmkvStore
            val userState = mmkv.getString("USER_STATES", "USER_STATES_NOTLOGIN")
            //未登录 登录
            if (userState.toString() == "USER_STATES_NOTLOGIN") {
                NavigationHelper.navigateTo<LoginActivity>(this)
            }
            else if (userState.toString() == "USER_STATES_VIP") {
                startTranscription()
            }
            //游客和登录 试用
            else {
                // The default is true, so a user with no stored flag still has the trial.
                val haveTry = MmkvStore.getBoolean("HAVE_LOGIN_TIME",true)
                if (haveTry){
                    // The limit is 300000 ms. A video of exactly 5:00 still passes, while 5:01
                    // opens the VIP dialog.
                    if (media?.duration!! > 5 * 60 * 1000) {
                        //会员弹窗
                        MediaVipDialog(this)
                    } else {
                        //开始操作
                        startTranscription()
                    }
                }else{
                    //会员弹窗
                    MediaVipDialog(this)
                }
            }
        }
    }

    override fun initViews() {
        media = intent.getParcelableExtra("INTENT_TAG")
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "视频转文字")
        setupVideoPlayer()
        updateAudioInfo()
        observeLoginAndPay()

        //选择语言 回调
        binding.lanGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.lanZ) {
                languageIndex = 0
            }
            if (checkedId == R.id.lanY) {
                languageIndex = 1
            }
        }
    }

    /**
     * Redraws the labels after a login or payment, so the new user state shows without reopening
     * the screen.
     */
    private fun observeLoginAndPay() {
        LiveDataBus.with("LOGIN_SUCCESS")
            .observe(this, false, Observer {
                updateAudioInfo()
            })
        LiveDataBus.with("PAY_SUCCESS")
            .observe(this, false, Observer {
                updateAudioInfo()
            })
    }

    /**
     * Created on the first failure and reused for later messages.
     */
    private val hintDialog by lazy {
        HintDialog(this)
    }

    private fun setupVideoPlayer() {
        // Playback starts here, and the prepared listener calls start again once the media is
        // ready.
        binding.videoView.setVideoPath(media?.path)
        val mediaController = MediaController(this)
        binding.videoView.setMediaController(mediaController)
        mediaController.setMediaPlayer(binding.videoView)
        binding.videoView.start()
        binding.videoView.setOnPreparedListener {
            it.start()
        }

    }

    /**
     * The three state checks are separate ifs. A stored state that matches none of them leaves the
     * earlier label text in place.
     */
    private fun updateAudioInfo() {
        binding.audioName.text = media?.displayName
        binding.audioTime.text = timeFormat.format(media?.duration)
        val mmkv = MmkvStore
        userState = mmkv.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
        if (userState == "USER_STATES_VIP") {
            binding.expendTime.text = "会员不消耗时长"
            binding.useTime.text = "无限时长"
        }
        if (userState == "USER_STATES_NOTLOGIN") {
            binding.expendTime.text = timeFormat.format(media?.duration)
            binding.useTime.text = "登录后赠送时长"
        }
        if (userState == "USER_STATES_LOGIN") {
            binding.expendTime.text = timeFormat.format(media?.duration)
            val have = mmkv.getBoolean("HAVE_LOGIN_TIME",true)
            if (have) {
                binding.useTime.text = "可用时长3分钟"

            } else {
                binding.useTime.text = "暂无使用时长"

            }
        }
    }

    /**
     * The loading text is updated from the FFmpeg progress. Cancel or error closes it. Finish
     * hands the output file on to uploadAudio.
     */
    private fun startTranscription() {
        //开始提取音频
        showLoading("正在操作中...1%")

        // The output path is created before conversion begins. That same path is scanned and then
        // uploaded.
        val timeStampAudioPath =
            MediaSaver.saveAudioWithTimestamp(this@VideoToTextActivity, ".mp3", "音频提取")
        TaskRunner.execute(
            "",
            FFmpegCommands.buildConvertCommand(
                media?.path!!,
                "mp3",
                "0",
                "0",
                timeStampAudioPath
            ), object : TaskRunner.Callback {
                override fun onProgress(progress: Int) {
                    showLoading("正在操作中...${progress}%")
                }

                override fun onFinish() {
                    // Scans the new file so the system media store lists it. The callback is
                    // empty, so nothing waits for the scan.
                    MediaScanner(this@VideoToTextActivity, timeStampAudioPath) {}
                    //开始上传oss
                    uploadAudio(timeStampAudioPath)
                }

                override fun onCancel() {
                    dismissLoading()
                }

                override fun onError(errorMessage: String) {
                    dismissLoading()
                    hintDialog.showMessage("操作失败,请稍后重试！")
                }

            })
    }

    /**
     * ossPath is the local mp3 path produced by startTranscription.
     */
    private fun uploadAudio(ossPath: String) {
        showLoading("正在上传中...")
        val mmkv = MmkvStore
        val bean = mmkv.getStore()
            ?.decodeParcelable("USER_BEAN", LoginBean::class.java)
        // When no stored LoginBean exists, toString on null gives the text "null", which is sent
        // as the member id.
        var memberId = bean?.memberId.toString()
        ApiManager.upLoadOss(
            ossPath,
            memberId, media!!.displayName, media, languageIndex
        ).observe(this, object : ApiObserver<creatTaskBean>() {
            override fun onSuccess(response: ApiResponse<creatTaskBean>?) {
                dismissLoading()
                //重置时长
                MmkvStore.put("HAVE_LOGIN_TIME",false)
                updateAudioInfo()
                //跳转列表
                NavigationHelper.navigateTo<TextListActivity>(this@VideoToTextActivity)
                // Closes this screen so going back from the list does not return here.
                finish()
            }

            override fun onFailure(code: Int, message: String?) {
                // The dialog calls are wrapped in runOnUiThread, so they run on the UI thread
                // whichever thread delivers the failure.
                runOnUiThread {
                    dismissLoading()
                    hintDialog.showMessage("上传失败~$message")
                }
            }
        })
    }

}
