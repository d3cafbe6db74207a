/*
 * Plays the video passed in the intent on a loop and extracts its audio into the format picked in
 * the radio group. Tapping the extract button pauses playback and checks the quota stored under
 * "TIMES_AUDIO_EXTRACT". If the limit is reached, the VIP dialog opens; otherwise an FFmpeg
 * convert command runs through TaskRunner. Progress updates the loading text. On finish the output
 * file is media-scanned, the audio player opens with its path, and this activity closes.
 * audioFormat and outputPath are shared by the format listener, the output file name and the
 * finish callback.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import ads.AdManager
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityVideoExtractAudioBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import app.time.MediaScanner
import app.time.NavigationHelper
import app.media.storage.AdQuota
import app.media.storage.MediaSaver

//视频提取音频
class VideoExtractAudioActivity : BaseActivityKt<ActivityVideoExtractAudioBinding>() {
    /**
     * Set from the "INTENT_TAG" extra in initViews. Read both by the player setup and by the
     * FFmpeg command, which asserts it is non-null.
     */
    private var videoPath: String? = null
    /**
     * Serves as both the output file extension and the FFmpeg target format. It stays "mp3" until
     * the user picks another radio button.
     */
    private var audioFormat: String = "mp3"//视频提取音频格式
    /**
     * Reassigned at each extraction start, so the finish callback scans and forwards the same file
     * that FFmpeg wrote.
     */
    private var outputPath: String = ""
    //弹窗
    private val hintDialog by lazy { HintDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {
        binding.apply {
            tvVideoAudio.setOnClickListener { pauseAndExtractAudio(it) }
        }
    }

    override fun initViews() {
        videoPath = intent.getStringExtra("INTENT_TAG")
        if (AdQuota.isAdvertEnabled()) {
            AdManager.showBanner(this,this,binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频提取音频")
        //视频播放器
        setupVideoPlayer()
        //单选按钮组监听器
        setupFormatListener()
    }

    /**
     * 视频播放器
     */
    private fun setupVideoPlayer() {
        // 设置视频源
        binding.videoView.setVideoPath(videoPath)
        // 添加媒体控制条
        val mediaController = MediaController(this)
        binding.videoView.setMediaController(mediaController)
        mediaController.visibility = View.VISIBLE // 自动显示控制条
        mediaController.setMediaPlayer(binding.videoView) // 绑定VideoView
        // 启动视频
        binding.videoView.start()
        // 视频准备完成后的处理
        binding.videoView.setOnPreparedListener { mp: MediaPlayer ->
            // 循环播放
            mp.start()
            // Looping is set on the prepared player, so the clip repeats until the extract button
            // pauses it.
            mp.isLooping = true
        }
    }

    /**
     * 单选按钮组监听器
     */
    private fun setupFormatListener() {
        // Any checked id outside the five known buttons falls back to mp3.
        binding.rgVoice.setOnCheckedChangeListener { group, checkedId ->
            audioFormat = when (checkedId) {
                R.id.mp3 -> "mp3"
                R.id.aac -> "aac"
                R.id.m4a -> "m4a"
                R.id.wav -> "wav"
                R.id.flac -> "flac"
                else -> "mp3"
            }
        }
    }

    /**
     * 开始提取音频
     */
    private fun pauseAndExtractAudio(view: View) {
        // Playback is paused before the quota check, so it stays paused even when the VIP dialog
        // is shown instead of extracting.
        binding.videoView.pause()
        checkVipAndExtract()
    }

    /**
     * 提取音频
     */
    private fun extractAudio() {
        // The loading text starts at 1% and is then replaced by each value reported to onProgress.
        showLoading("正在操作中...1%")
        // 指定输出音频文件路径和名称
        outputPath = MediaSaver.saveAudioWithTimestamp(this, ".${audioFormat}", "音频提取")
        // The task key is the same key that checkVipAndExtract tests against the quota.
        TaskRunner.run(
            "TIMES_AUDIO_EXTRACT",
            FFmpegCommands.buildConvertCommand(videoPath!!,audioFormat,"0","0",outputPath),
            object : TaskRunner.Callback {
                override fun onProgress(progress: Int) {
                    showLoading("正在操作中...$progress%")
                }

                override fun onFinish() {
                    // Loading stays visible and navigation waits until the scanner reports that it
                    // has finished.
                    MediaScanner(this@VideoExtractAudioActivity, outputPath, object : MediaScanner.ScanListener{
                        override fun onScanFinished() {
                            dismissLoading()
                            NavigationHelper.toActivity<AudioPlayActivity>(this@VideoExtractAudioActivity,
                                "INTENT_TAG" to outputPath)
                            finish()
                        }
                    })
                }

                // Cancelling only hides the loading view. No message is shown and the activity
                // stays open.
                override fun onCancel() {
                    dismissLoading()
                }

                override fun onError(message: String?) {
                    dismissLoading()
                    hintDialog.showMessage("操作失败,请稍后重试！")
                }
            })
    }

    /**
     * 检查VIP权限并提取音频
     */
    private fun checkVipAndExtract() {
        // Once this key's limit is reached, the VIP dialog is shown and no extraction starts.
        if (AdQuota.isLimitReached("TIMES_AUDIO_EXTRACT")) {
            ShowVipDialog(this, "TIMES_AUDIO_EXTRACT")
        } else {
            extractAudio()
        }
    }
}
