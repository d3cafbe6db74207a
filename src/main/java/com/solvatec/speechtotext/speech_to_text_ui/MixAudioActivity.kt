package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import app.media.storage.MediaSaver
import app.time.MediaScanner
import app.time.TimeFormatter
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityMixAudioBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.WindowedSeekBar
import java.io.File

/**
 * 两段音频混合：各自截取一段、调节音量，按长/短或循环方式混合，可试听后保存。
 */
class MixAudioActivity : BaseActivityKt<ActivityMixAudioBinding>() {

    /**
     * Both are set in initViews from the first two items of the INTENT_TAG list. That list must
     * hold at least two entries.
     */
    private lateinit var first: MediaInfo
    private lateinit var second: MediaInfo

    //两段音频截取的窗口（毫秒）
    private var firstStart = 0L
    /**
     * Set only by the range listeners in setupWindow, in milliseconds.
     */
    private var firstEnd = 0L
    private var secondStart = 0L
    private var secondEnd = 0L

    //音量 0..2，100% 为 1
    private var firstVolume = 1.0
    private var secondVolume = 1.0

    private val hintDialog: HintDialog by lazy { HintDialog(this) }

    //试听
    private var mediaPlayer: MediaPlayer? = null
    private var previewPath: String? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Polls every 200 ms while playing and stops rescheduling on pause or completion. startPreview
     * posts it again.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (player.isPlaying) {
                binding.viewPlaySeek.progress = player.currentPosition
                binding.viewPlayStartTime.text = TimeFormatter.formatMinutesSeconds(player.currentPosition.toLong())
                handler.postDelayed(this, 200)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also deletes the preview file from the cache.
        releasePreview()
    }

    override fun initViews() {
        val list = intent.getParcelableArrayListExtra<MediaInfo>("INTENT_TAG")!!
        first = list[0]
        second = list[1]
        binding.viewFirstName.text = first.displayName
        binding.viewSecondName.text = second.displayName
        // The volume bars run 0..200. progress/100 gives the factor, so 150 becomes 1.5.
        binding.viewFirstVoiceSeek.max = 200
        binding.viewFirstVoiceSeek.progress = 100
        binding.viewSecondVoiceSeek.max = 200
        binding.viewSecondVoiceSeek.progress = 100
        binding.viewFirstVoice.text = "音量：100%"
        binding.viewSecondVoice.text = "音量：100%"
        binding.viewRadioLong.text = "以长音频为准"
        binding.viewRadioShort.text = "以短音频为准"
        binding.viewCheckLoop.text = "短音频循环"
        binding.viewAudioMerge.text = "混合保存"
        // "Long" is the default mode, so the loop option starts visible.
        binding.viewRadioLong.isChecked = true
        binding.viewPlay.setImageResource(R.mipmap.play_circle)
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "音频混合")
        setupWindow(binding.viewFirstTimeSeek, first) { start, end ->
            firstStart = start
            firstEnd = end
            binding.viewFirstTimeStart.text = TimeFormatter.formatMinutesSeconds(start)
            binding.viewFirstTimeEnd.text = TimeFormatter.formatMinutesSeconds(end)
        }
        setupWindow(binding.viewSecondTimeSeek, second) { start, end ->
            secondStart = start
            secondEnd = end
            binding.viewSecondTimeStart.text = TimeFormatter.formatMinutesSeconds(start)
            binding.viewSecondTimeEnd.text = TimeFormatter.formatMinutesSeconds(end)
        }
    }

    override fun initListeners() {
        binding.viewFirstVoiceSeek.setOnSeekBarChangeListener(volumeListener { progress ->
            firstVolume = progress / 100.0
            binding.viewFirstVoice.text = "音量：$progress%"
        })
        binding.viewSecondVoiceSeek.setOnSeekBarChangeListener(volumeListener { progress ->
            secondVolume = progress / 100.0
            binding.viewSecondVoice.text = "音量：$progress%"
        })
        binding.viewRadioTime.setOnCheckedChangeListener { _, checkedId ->
            // 循环只在以长音频为准时可选
            binding.viewLoop.visibility = if (checkedId == R.id.viewRadioLong) View.VISIBLE else View.GONE
            // Unchecking loop fires its listener, so resetPreview may run twice, with no other
            // effect.
            if (checkedId != R.id.viewRadioLong) binding.viewCheckLoop.isChecked = false
            resetPreview()
        }
        binding.viewCheckLoop.setOnCheckedChangeListener { _, _ -> resetPreview() }
        binding.viewPlay.setOnClickListener { onPlayClick() }
        binding.viewPlaySeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user drags seek. The progress runnable's own updates must not seek the
                    // player back.
                    mediaPlayer?.seekTo(progress)
                    binding.viewPlayStartTime.text = TimeFormatter.formatMinutesSeconds(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //混合保存
        binding.viewAudioMerge.setOnClickListener { startMix() }
    }

    private fun setupWindow(bar: WindowedSeekBar, info: MediaInfo, onChange: (Long, Long) -> Unit) {
        // 刻度以毫秒计，窗口初始为整段音频
        bar.setOnRangeChangeListener { _, left, right, _ ->
            onChange(left.toLong(), right.toLong())
            resetPreview()
        }
        // The ticks are milliseconds. The window must stay at least 1000 ms wide, or the whole
        // clip if it is shorter: a 600 ms clip uses 600.
        bar.setMinSeparation(minOf(1000, info.duration.toInt()))
        bar.setTickCount(info.duration.toInt())
    }

    private fun volumeListener(onChange: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onChange(progress)
            resetPreview()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * 按所选方式组装混合命令。以长音频为准与循环时，较长的一段作为第一路输入，
     * 混合时长跟随它；以短音频为准时按两段中较短者结束。
     * 第一路的截取以毫秒传入，第二路以秒传入（见 FFmpegCommands）。
     */
    private fun buildMixCommand(dst: String): Array<String?> {
        // Equal lengths pick the first clip as input a. For example, first 0..30000 and second
        // 5000..15000 make a the first clip and pass b as 5.0 to 15.0 seconds.
        val firstLonger = firstEnd - firstStart >= secondEnd - secondStart
        val a = if (firstLonger) first else second
        val b = if (firstLonger) second else first
        val aStart = if (firstLonger) firstStart else secondStart
        val aEnd = if (firstLonger) firstEnd else secondEnd
        val bStart = if (firstLonger) secondStart else firstStart
        val bEnd = if (firstLonger) secondEnd else firstEnd
        val aVol = if (firstLonger) firstVolume else secondVolume
        val bVol = if (firstLonger) secondVolume else firstVolume
        val commands = FFmpegCommands.instance
        return when {
            // Short mode is checked before loop. Loop is unchecked and hidden whenever short is
            // selected.
            binding.viewRadioShort.isChecked -> commands.buildAmixShortestCommand(
                a.path, aStart.toDouble(), aEnd.toDouble(), aVol,
                b.path, bStart / 1000.0, bEnd / 1000.0, bVol, dst
            )
            binding.viewCheckLoop.isChecked -> commands.buildLoopMixCommand(
                a.path, aStart.toDouble(), aEnd.toDouble(), aVol,
                b.path, bStart / 1000.0, bEnd / 1000.0, bVol, dst
            )
            else -> commands.buildAmixFirstCommand(
                a.path, aStart.toDouble(), aEnd.toDouble(), aVol,
                b.path, bStart / 1000.0, bEnd / 1000.0, bVol, dst
            )
        }
    }

    private fun onPlayClick() {
        // An existing preview is only paused or resumed. It is rebuilt after resetPreview clears
        // it.
        val player = mediaPlayer
        if (player != null) {
            if (player.isPlaying) {
                player.pause()
                binding.viewPlay.setImageResource(R.mipmap.play_circle)
            } else {
                startPreview(player)
            }
            return
        }
        // 试听前先按当前设置生成一份临时混合结果
        showLoading("正在生成试听...")
        // Fixed cache path, so a new preview overwrites the previous file.
        val path = File(cacheDir, "mix_preview.mp3").absolutePath
        TaskRunner.execute("", buildMixCommand(path), object : TaskRunner.Callback {
            override fun onProgress(progress: Int) {}

            override fun onFinish() {
                dismissLoading()
                previewPath = path
                val newPlayer = MediaPlayer().apply {
                    setDataSource(path)
                    prepare()
                    setOnCompletionListener {
                        binding.viewPlay.setImageResource(R.mipmap.play_circle)
                    }
                }
                // Stored only after prepare succeeded, so a non-null mediaPlayer is always ready
                // to start.
                mediaPlayer = newPlayer
                // Milliseconds, the same unit seekTo and currentPosition use.
                binding.viewPlaySeek.max = newPlayer.duration
                binding.viewPlayEndTime.text = TimeFormatter.formatMinutesSeconds(newPlayer.duration.toLong())
                startPreview(newPlayer)
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onError(message: String) {
                dismissLoading()
                hintDialog.showMessage("试听生成失败,请稍后重试！")
            }
        })
    }

    private fun startPreview(player: MediaPlayer) {
        player.start()
        binding.viewPlay.setImageResource(R.mipmap.pause_circle)
        handler.post(progressRunnable)
    }

    //设置改变后试听需重新生成
    private fun resetPreview() {
        releasePreview()
        binding.viewPlay.setImageResource(R.mipmap.play_circle)
        binding.viewPlaySeek.progress = 0
        binding.viewPlayStartTime.text = TimeFormatter.formatMinutesSeconds(0)
    }

    private fun releasePreview() {
        handler.removeCallbacks(progressRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
        // Removing the file and the path makes the next play click regenerate from the current
        // settings.
        previewPath?.let { File(it).delete() }
        previewPath = null
    }

    private fun startMix() {
        // Stops preview playback and polling before the final mix.
        releasePreview()
        showLoading("正在操作中...1%")
        val outputPath = MediaSaver.saveAudio(this, ".mp3", "音频混合")
        TaskRunner.run("", buildMixCommand(outputPath), object : TaskRunner.Callback {
            override fun onProgress(progress: Int) {
                showLoading("正在操作中...$progress%")
            }

            override fun onFinish() {
                // The mixed file is scanned before the player screen opens, so it can find the
                // file.
                MediaScanner(this@MixAudioActivity, outputPath) {
                    dismissLoading()
                    val intent = Intent(this@MixAudioActivity, AudioPlayActivity::class.java)
                    intent.putExtras(bundleOf("INTENT_TAG" to outputPath))
                    startActivity(intent)
                    finish()
                }
            }

            override fun onError(message: String) {
                dismissLoading()
                hintDialog.showMessage("操作失败,请稍后重试！")
            }

            override fun onCancel() {
                dismissLoading()
            }
        })
    }
}
