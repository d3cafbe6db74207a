/*
 * Lets the user choose a start and end range, in milliseconds, of an audio file received as a
 * MediaInfo extra. The range can be previewed with a MediaPlayer and exported either as the range
 * alone or as the file with that range cut out. initViews reads the path, and initData starts
 * playback, which sets endTime to the full duration. initData then wires the waveform and seek-bar
 * listeners and schedules FFmpeg waveform rendering after 300 ms. startTime and endTime are shared
 * by the waveform view, the step buttons, the time dialog and export, while positionHandler polls
 * the player every 20 ms during playback. Export waits for the waveform task, checks a usage
 * quota, builds an FFmpeg command, runs it through TaskRunner and hands the result to
 * MediaScanner.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.view.View
import android.widget.SeekBar
import coil.Coil
import coil.request.ImageRequest
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityAudioCutBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.view.AudioEditView
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.TimeSettingDialog
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import app.time.FileHelper
import app.time.MediaScanner
import app.time.TimeFormatter
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.media.storage.AdQuota
import app.media.storage.MediaSaver

class AudioCutActivity : BaseActivityKt<ActivityAudioCutBinding>(),
    TimeSettingDialog.OnTimeRangeListener {
    /**
     * Set from the intent in initViews; later code dereferences it with !!, so initViews must run
     * before initData and the click handlers.
     */
    private var mediaInfo: MediaInfo? = null
    /**
     * startTime and endTime bound the selection in milliseconds of source time; endTime becomes
     * the player duration when the player is first prepared.
     */
    private var startTime = 0L
    private var endTime = 0L

    //总时长
    private var duration = 0L
    private var path: String? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Half of the relevant span in whole seconds, recomputed by updateSegmentCount and
     * exportAudio; a 9500 ms selection gives 9500 / 2000 = 4.
     */
    private var maxFadeSeconds = 0

    //淡化数值
    private var fadeInSeconds = 0
    /**
     * Fade lengths in seconds; the buttons cap them at 20 and at maxFadeSeconds, and exportAudio
     * clamps them again against the span actually exported.
     */
    private var fadeOutSeconds = 0
    private var isOpenSet = false
    private var spectrumImagePath: String = ""
    private var exportPath: String = ""
    /**
     * Stays empty until the first export assigns a timestamped path.
     */
    val outputPath: String get() = exportPath
    private val hintDialog: HintDialog by lazy { HintDialog(this) }
    private val timeSettingDialog: TimeSettingDialog by lazy { TimeSettingDialog(this, this) }
    private var volume = 1f
    private var speed = 1f
    /**
     * Changed by rgFormat; the suffix decides the extension MediaSaver gives the export file.
     */
    private var suffix = ".mp3"
    /**
     * True from creation until the waveform task reports finish or error; exportAudio refuses to
     * run while it is true.
     */
    private var spectrumPending = true
    /**
     * The no-argument Handler binds to the creating thread's looper; it only carries the delayed
     * spectrumRunnable, which onDestroy removes.
     */
    private val handler = Handler()
    /**
     * The message's what field carries the playback position in ms, because sendEmptyMessage
     * transports only that int.
     */
    private val positionHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            binding.audioEditView.setPosition(msg.what)
            binding.tvCurrentPositionTime.text =
                TimeFormatter.instance.formatMinutesSecondsMillis(msg.what.toLong())
        }
    }
    private val spectrumRunnable = Runnable { generateSpectrum() }
    /**
     * Reposts itself every 20 ms only while the player is playing, so the chain dies on pause;
     * every resume path must post it again.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                positionHandler.sendEmptyMessage(mediaPlayer!!.currentPosition)
                positionHandler.postDelayed(this, 20)
            }
        }
    }

    /**
     * Call after any change to startTime or endTime so both label pairs and the selected length
     * stay in step; e.g. 2000..5500 shows a length of 3500 ms.
     */
    private fun refreshTimeLabels() {
        val formatter = TimeFormatter.instance
        binding.tvStartTime.text = formatter.formatMinutesSecondsMillis(startTime)
        binding.tvSelectTime.text = formatter.formatMinutesSecondsMillis(endTime - startTime)
        binding.tvEndTime.text = formatter.formatMinutesSecondsMillis(endTime)
        binding.changeEndTime.text = formatter.formatMinutesSecondsMillis(endTime)
        binding.changeStartTime.text = formatter.formatMinutesSecondsMillis(startTime)
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(20)
    }

    /**
     * Integer division drops the remainder, so a 3999 ms selection allows only a 1-second fade.
     */
    private fun updateSegmentCount() {
        maxFadeSeconds = ((endTime - startTime) / 2000).toInt()
    }


    private fun setupSeekListeners() {
        binding.audioEditView.setOnScrollListener(object : AudioEditView.OnScrollListener {
            override fun onScrollChanged(info: AudioEditView.ScrollInfo) {
                // Seeks while the user drags, so the preview follows the cursor.
                mediaPlayer?.seekTo(info.position)
            }

            override fun onScrollFinished(info: AudioEditView.ScrollInfo) {
                // On release, the view's start and end become the selection; if the cursor reached
                // the limit, playback rewinds to the start and pauses.
                endTime = info.end
                startTime = info.start
                duration = (info.end - info.start).toLong()
                if (info.cursor == info.limit && mediaPlayer != null) {
                    mediaPlayer!!.seekTo(info.start.toInt())
                    mediaPlayer!!.pause()
                    binding.imPlay.setImageResource(R.mipmap.play_circle)
                }
                refreshTimeLabels()
            }
        })
        binding.sbVoiceStep.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Maps progress p to (p + 50) / 100 floored to two decimals; p = 0 gives 0.5x and
                // p = 73 gives 1.23x. Locale.ROOT keeps '.' as the separator so toFloat can parse
                // the result.
                val pro = (seekBar.progress + 50).toFloat() / 100
                val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
                decimalFormat.roundingMode = RoundingMode.FLOOR
                speed = decimalFormat.format(pro).toFloat()
                binding.tvVoiceStep.text = "速度：" + speed + "x"
                // Reapplies speed and volume and resumes playback if paused.
                startPlayback()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Linear gain for both channels; progress 80 gives 0.8.
                volume = seekBar.progress.toFloat() / 100
                binding.tvVoiceVolume.text = "音量：" + progress + "%"
                startPlayback()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun generateSpectrum() {
        // Renders the whole source file, not just the selection, to a new timestamped image; on
        // success Coil loads it into viewIm.
        spectrumImagePath = MediaSaver.saveImageWithTimestamp(this)
        TaskRunner.execute(
            "",
            FFmpegCommands.instance.buildWaveformImage(
                mediaInfo!!.path,
                spectrumImagePath
            ), object : TaskRunner.Callback {
                override fun onProgress(progress: Int) {
                }

                override fun onCancel() {
                }

                override fun onError(message: String) {
                    hintDialog.showMessage("频谱图获取失败!")
                    // Clearing the flag on failure too keeps export reachable without a waveform.
                    spectrumPending = false
                }

                override fun onFinish() {
                    // Cleared before the image load, so export is allowed even if Coil fails to
                    // display the file.
                    spectrumPending = false
                    Coil.imageLoader(binding.viewIm.context).enqueue(
                        ImageRequest.Builder(binding.viewIm.context).data(spectrumImagePath).target(binding.viewIm)
                            .build()
                    )
                }
            })
    }

    /**
     * With isRemoveMid true, the output keeps everything outside the selection; with false, it
     * keeps only the selection.
     */
    private fun exportAudio(isRemoveMid: Boolean) {
        // spectrumPending stays true until the spectrum task finishes or fails, and export waits
        // for that.
        if (spectrumPending) {
            hintDialog.showMessage("频谱图获取中,请稍等...")
            return
        }
        // The fade cap follows the length that will be kept; for duration 60000, start 10000 and
        // end 50000, removing gives (10000 + 10000) / 2000 = 10, while keeping gives 40000 / 2000
        // = 20.
        maxFadeSeconds = if (isRemoveMid) {
            ((startTime + (mediaPlayer!!.duration - endTime)) / 2000).toInt()
        } else {
            ((endTime - startTime) / 2000).toInt()
        }
        // A zero fade is left alone; a larger one is lowered to the cap, and the lowered value
        // persists in the field.
        if (fadeInSeconds != 0) {
            if (fadeInSeconds > maxFadeSeconds) {
                fadeInSeconds = maxFadeSeconds
            }
        }
        if (fadeOutSeconds != 0) {
            if (fadeOutSeconds > maxFadeSeconds) {
                fadeOutSeconds = maxFadeSeconds
            }
        }
        // Each export gets a fresh path with the chosen suffix, overwriting exportPath from any
        // earlier export.
        exportPath = MediaSaver.saveAudioWithTimestamp(this, suffix, "裁剪")
        val command = if (isRemoveMid) {
            // When the selection reaches the end of the file, removing it leaves only
            // 0..startTime, so a single trim suffices; otherwise the head before startTime and the
            // tail after endTime must be joined.
            if (endTime == mediaPlayer!!.duration.toLong()) {
                FFmpegCommands.instance.buildTrimFadeCommand(
                    path,
                    0,
                    startTime,
                    fadeInSeconds,
                    fadeOutSeconds,
                    volume,
                    speed,
                    exportPath
                )!!
            } else {
                FFmpegCommands.instance.buildTrimConcatFadeCommand(
                    path,
                    startTime,
                    endTime,
                    mediaPlayer!!.duration.toLong(),
                    fadeInSeconds,
                    fadeOutSeconds,
                    volume,
                    speed,
                    exportPath
                )!!
            }
        } else {
            FFmpegCommands.instance.buildTrimFadeCommand(
                path,
                startTime,
                endTime,
                fadeInSeconds,
                fadeOutSeconds,
                volume,
                speed,
                exportPath
            )!!
        }
        // The dialog text is refreshed with each progress callback until cancel, error or finish.
        showLoading("正在转换中...1%")
        // The tag is the same key that checkIsDelete passes to AdQuota.
        TaskRunner.execute("TIMES_AUDIO_CUT", command,object : TaskRunner.Callback{
            override fun onProgress(progress: Int) {
                val builder = StringBuilder()
                builder.append("正在转换中...")
                builder.append(progress)
                builder.append("%")
                val progressString = builder.toString()
                showLoading(progressString)
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onError(message: String) {
                dismissLoading()
                hintDialog.showMessage("操作失败,请稍后重试！")
            }

            override fun onFinish() {
                // Passes exportPath to MediaScanner with a NavigateToPlayListener bound to this
                // activity; the loading dialog is not dismissed in this branch.
                MediaScanner(this@AudioCutActivity,exportPath,NavigateToPlayListener(this@AudioCutActivity))
            }

        })
    }

    /**
     * Shows ShowVipDialog for the same key instead of exporting once AdQuota reports the limit
     * reached.
     */
    private fun checkIsDelete(isRemoveMid: Boolean) {
        if (AdQuota.isLimitReached("TIMES_AUDIO_CUT")) {
            ShowVipDialog(this, "TIMES_AUDIO_CUT")
        } else exportAudio(isRemoveMid)
    }

    /**
     * Receives the range chosen in TimeSettingDialog; it syncs the waveform view, pauses any
     * playback and rewinds to the new start.
     */
    override fun onTimeRangeSelected(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        binding.audioEditView.setRange(this.startTime, this.endTime)
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                binding.imPlay.setImageResource(R.mipmap.play_circle)
                mediaPlayer!!.pause()
            }
            mediaPlayer!!.seekTo(this.startTime.toInt())
        }
        refreshTimeLabels()
    }

    /**
     * The first call creates, prepares and starts the player synchronously; later calls only
     * resume it. Every call reapplies speed, volume and the completion listener, and any exception
     * is only printed before the labels and polling are refreshed.
     */
    fun startPlayback() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                try {
                    // If this fails, execution still reaches prepare, and any exception from it
                    // falls to the outer catch.
                    mediaPlayer!!.setDataSource(path)
                } catch (e: Exception) {
                    e.printStackTrace()
                    hintDialog.showMessage("文件错误")
                }
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
                // Only the first preparation sets the range to the whole file, so later calls
                // keep the user's selection.
                binding.audioEditView.setDuration(mediaPlayer!!.duration)
                // Overwrites endTime with the full duration; this runs only inside the creation
                // branch, so a later selection is not reset.
                endTime = mediaPlayer!!.duration.toLong()
                duration = mediaPlayer!!.duration.toLong()
            } else {
                if (!mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.start()
                }
            }
            binding.imPlay.setImageResource(R.mipmap.pause_circle)
            mediaPlayer!!.playbackParams =
                mediaPlayer!!.playbackParams.setSpeed(speed)
            mediaPlayer!!.setVolume(volume, volume)
            // At the end of the file, playback rewinds to the selection start and pauses, so the
            // next play begins there.
            mediaPlayer!!.setOnCompletionListener {
                mediaPlayer!!.seekTo(startTime.toInt())
                mediaPlayer!!.pause()
                binding.imPlay.setImageResource(R.mipmap.play_circle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        refreshTimeLabels()
        // Removing first prevents two polling chains from running at once.
        positionHandler.removeCallbacks(progressRunnable)
        positionHandler.postDelayed(progressRunnable, 20)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases the player, stops polling and any pending waveform job, deletes the temporary
     * waveform image and exits RxFFmpegInvoke.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        positionHandler.removeCallbacks(progressRunnable)
        handler.removeCallbacks(spectrumRunnable)
        // The path is empty only if generateSpectrum never ran.
        if (spectrumImagePath.isNotEmpty()) {
            FileHelper.delete(spectrumImagePath)
        }
        RxFFmpegInvoke.getInstance().exit()
    }

    override fun initListeners() {

        binding.imStartAdd.setOnClickListener {
            vibrate()
            // Steps 50 ms while the gap exceeds 1000 ms; start 8960 with end 10000 passes and
            // becomes 9010, leaving a 990 ms gap.
            if (startTime < endTime - 1000) {
                startTime += 50

                refreshTimeLabels()
                binding.audioEditView.setRange(startTime, endTime)
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        binding.imPlay.setImageResource(R.mipmap.play_circle)
                        mediaPlayer!!.pause()
                    }
                    mediaPlayer!!.seekTo(startTime.toInt())
                }
            }
        }
        //开始点减
        binding.imStartReduce.setOnClickListener {
            vibrate()
            // The start stops at 50 or less and never goes negative; the seek below runs even when
            // nothing changed.
            if (startTime > 50) {
                startTime -= 50
                refreshTimeLabels()
                binding.audioEditView.setRange(startTime, endTime)
            }
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    binding.imPlay.setImageResource(R.mipmap.play_circle)
                    mediaPlayer!!.pause()
                }
                mediaPlayer!!.seekTo(startTime.toInt())
            }
        }
        //结束点加
        binding.imEndAdd.setOnClickListener {
            vibrate()
            // The player duration is read with !!, so this relies on playback having been
            // initialised.
            if (endTime < mediaPlayer!!.duration) {
                endTime += 50
                refreshTimeLabels()
                binding.audioEditView.setRange(startTime, endTime)
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        binding.imPlay.setImageResource(R.mipmap.play_circle)
                        mediaPlayer!!.pause()
                    }
                    // Rewinds to the selection start rather than the new end, so the preview
                    // restarts from the beginning of the range.
                    mediaPlayer!!.seekTo(startTime.toInt())
                }
            }
        }
        // 结束点减
        binding.imEndReduce.setOnClickListener {
            vibrate()
            // Keeps the end more than 50 ms after the start before each step; start 1000 with end
            // 1060 gives 1010.
            if (endTime > startTime + 50) {
                endTime -= 50
                refreshTimeLabels()
                binding.audioEditView.setRange(startTime, endTime)
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        binding.imPlay.setImageResource(R.mipmap.play_circle)
                        mediaPlayer!!.pause()
                    }
                    mediaPlayer!!.seekTo(startTime.toInt())
                }
            }
        }
        //播放/停止
        binding.imPlay.setOnClickListener {
            vibrate()
            // Only resumes an existing player; the player is created in initData through
            // startPlayback.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                binding.imPlay.setImageResource(R.mipmap.play_circle)
                mediaPlayer!!.pause()
            } else {
                binding.imPlay.setImageResource(R.mipmap.pause_circle)
                try {
                    if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.start()
                        positionHandler.removeCallbacks(progressRunnable)
                        positionHandler.postDelayed(progressRunnable, 20)
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
        //设置开始时间
        binding.viewSetStartTime.setOnClickListener {
            vibrate()
            // The current cursor becomes the start only if it is at least 1000 ms before the end.
            if (mediaPlayer!!.currentPosition < endTime - 1000) {
                startTime = mediaPlayer!!.currentPosition.toLong()
                refreshTimeLabels()
                binding.audioEditView.setRange(startTime, endTime)
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        binding.imPlay.setImageResource(R.mipmap.play_circle)
                        mediaPlayer!!.pause()
                    }
                    mediaPlayer!!.seekTo(startTime.toInt())
                }
            }
        }
        //设置结束时间
        binding.viewSetEndTime.setOnClickListener {
            vibrate()
            // The current cursor becomes the end only if it is more than 1000 ms after the start.
            if (mediaPlayer!!.currentPosition > startTime + 1000) {
                endTime = mediaPlayer!!.currentPosition.toLong()
                refreshTimeLabels()
                binding.audioEditView.setRange(startTime, endTime)
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        binding.imPlay.setImageResource(R.mipmap.play_circle)
                        mediaPlayer!!.pause()
                    }
                    mediaPlayer!!.seekTo(startTime.toInt())
                }
            }
        }
        // Fade-out step; if the value already exceeds a cap that shrank with the selection, it
        // snaps down to the cap, e.g. a value of 5 with a cap of 3 becomes 3.
        binding.danChuAdd.setOnClickListener {
            updateSegmentCount()
            vibrate()
            if (fadeOutSeconds < maxFadeSeconds) {
                fadeOutSeconds++

                if (fadeOutSeconds >= 20) {
                    fadeOutSeconds = 20
                }
            } else {
                fadeOutSeconds = maxFadeSeconds
            }
            binding.viewDanChu.text = fadeOutSeconds.toString()
        }

        //淡出-
        binding.danChuSub.setOnClickListener {
            updateSegmentCount()
            vibrate()
            // Stops at zero.
            if (fadeOutSeconds > 0) {
                fadeOutSeconds--
            } else {
                fadeOutSeconds = 0
            }
            binding.viewDanChu.text = fadeOutSeconds.toString()
        }
        //淡入+
        binding.danRuAdd.setOnClickListener {
            updateSegmentCount()
            vibrate()
            // Fade-in step, using the same caps of 20 and maxFadeSeconds as the fade-out button.
            if (fadeInSeconds < maxFadeSeconds) {
                fadeInSeconds++
                if (fadeInSeconds >= 20) {
                    fadeInSeconds = 20
                }
            } else {
                fadeInSeconds = maxFadeSeconds
            }
            binding.viewDanRu.text = fadeInSeconds.toString()
        }
        //淡入-
        binding.danRuSub.setOnClickListener {
            updateSegmentCount()
            vibrate()
            // Stops at zero.
            if (fadeInSeconds > 0) {
                fadeInSeconds--
            } else {
                fadeInSeconds = 0
            }
            binding.viewDanRu.text = fadeInSeconds.toString()
        }

        // The dialog gets the current range and mediaInfo's duration; its choice returns through
        // onTimeRangeSelected.
        binding.changeStartTime.setOnClickListener {
            timeSettingDialog.showWithRange(
                true,
                startTime, endTime, mediaInfo!!.duration
            )
        }
        binding.changeEndTime.setOnClickListener {
            timeSettingDialog.showWithRange(
                false,
                startTime, endTime, mediaInfo!!.duration
            )
        }
        // Delete removes the selection (isRemoveMid true); save keeps only the selection.
        binding.viewDelete.setOnClickListener { checkIsDelete(true) }
        binding.viewSave.setOnClickListener { checkIsDelete(false) }
        // Toggles the settings panel, and isOpenSet tracks the current state.
        binding.viewCheck.setOnClickListener {
            if (isOpenSet) {
                binding.viewSet.visibility = View.GONE
                binding.viewImg.setImageDrawable(getDrawable(R.drawable.baseline_expand_more_24))
                binding.viewText.text = "查看设置"
            } else {
                binding.viewSet.visibility = View.VISIBLE
                binding.viewImg.setImageDrawable(getDrawable(R.drawable.baseline_expand_less_24))
                binding.viewText.text = "收起面板"
            }
            isOpenSet = !isOpenSet
        }

        // An unmatched id leaves the previous suffix in place; the default is .mp3.
        binding.rgFormat.setOnCheckedChangeListener { _, checkedId: Int ->
            if (checkedId == R.id.Format_mp3) {
                suffix = ".mp3"
            } else if (checkedId == R.id.Format_aac) {
                suffix = ".aac"
            } else if (checkedId == R.id.Format_m4a) {
                suffix = ".m4a"
            } else if (checkedId == R.id.Format_wav) {
                suffix = ".wav"
            } else if (checkedId == R.id.Format_flac) {
                suffix = ".flac"
            }
        }
    }

    /**
     * The extra under "INTENT_TAG" must be present, or the !! dereference throws here.
     */
    override fun initViews() {
        mediaInfo = intent.getParcelableExtra("INTENT_TAG")
        path = mediaInfo!!.path
    }

    /**
     * Playback starts before the listeners are wired, and the waveform job is posted 300 ms later
     * through handler.
     */
    override fun initData() {
        setupToolbar(binding.viewToolbar, "音频裁剪")
        startPlayback()
        setupSeekListeners()
        handler.postDelayed(spectrumRunnable, 300)
    }
}
