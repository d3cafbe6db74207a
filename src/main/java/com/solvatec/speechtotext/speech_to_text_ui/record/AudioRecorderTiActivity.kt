/*
 * Records audio into a timestamped file while showing a live waveform and a Lottie animation,
 * plays the take back, and hands the file to a separate player screen. Button clicks go through
 * toggleRecord and togglePlayback, which first stop the other mode and then choose an action 100
 * ms later based on the recording flag and player state. Recorded chunks flow through onAudioChunk
 * into waveformSource, which feeds the wave view. One Timer ticks every second on a background
 * thread, and each tick is posted to the UI thread to count recorded or played seconds. resetState
 * stops everything and drops the recorder, so the next start builds a fresh one for filePath.
 */
package com.solvatec.speechtotext.speech_to_text_ui.record

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityAudioRecorderBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_ui.AudioPlayActivity
import com.solvatec.speechtotext.speech_to_text_ui.view.SelectRecordDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.TishiDialog
import audioutil.AppUtils
import audioutil.WaveformSource
import audioconfig.AudioChannel
import audioconfig.AudioSource
import audioconfig.SampleRate
import audiorecord.AudioChunk
import audiorecord.AudioRecorder
import audiorecord.RecorderCallbacks
import audiorecord.RecorderFactory
import waveview.WaveListener
import waveview.WaveRecorderView
import app.media.storage.MediaSaver
import app.time.MediaScanner
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Implements AudioChunkListener so the recorder callback can deliver chunks here, and
 * OnCompletionListener so the end of playback resets the playback UI.
 */
open class AudioRecorderTiActivity : BaseActivityKt<ActivityAudioRecorderBinding>(),
    RecorderCallbacks.AudioChunkListener, MediaPlayer.OnCompletionListener {

    /**
     * True only between startRecording and pauseRecording; isPlayingBack, updateTimerText and
     * onAudioChunk all read it.
     */
    private var recording: Boolean = false
    /**
     * Null means no session is open: startRecording creates a recorder when this is null and
     * resumes it otherwise, and stopRecording stops it and sets it back to null.
     */
    private var recorder: AudioRecorder? = null
    /**
     * Replaced on every start and reset; onAudioChunk dereferences it with !!, so it must be set
     * before the recorder delivers chunks.
     */
    private var waveformSource: WaveformSource? = null
    private var ticker: Timer? = null
    /**
     * Both counters go up by one per timer tick, and resetState sets them back to zero.
     */
    private var recordedSeconds: Int = 0
    private var playedSeconds: Int = 0

    private var waveView: WaveRecorderView? = null

    private var player: MediaPlayer? = null

    /**
     * Channel, rate and extension are handed to SelectRecordDialog as the current choice and,
     * apart from the extension, used to build the recorder config.
     */
    private var channelMode: AudioChannel = AudioChannel.STEREO
    private var sampleRate: SampleRate = SampleRate.HZ_32000
    private var fileExtension: String = ".wav"

    private val backgroundColor: Int =  Color.parseColor("#28292d")
    // 路径
    private lateinit var filePath: String


    private var audioSource: AudioSource = AudioSource.MIC
    /**
     * 判断是否在播放
     */
    private val isPlayingBack: Boolean
        get() {
            // Player calls can throw when the player is in an invalid state; any exception counts
            // as not playing. While recording this also returns false.
            try {
                if (player != null && player!!.isPlaying && !recording) return true
            } catch (e: Exception) {
            }
            return false
        }

    /**
     * 保持屏幕常亮
     */
    private val keepScreenOn = true

    /**
     * When true, onPostCreate starts recording once the views exist.
     */
    private var autoStart = false


    override fun initViews() {
        player = MediaPlayer()

        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // filePath is lateinit, so it must be assigned here before any record, play or save action
        // reads it.
        filePath = MediaSaver.saveAudioWithTimestamp(this, fileExtension,"音频录制")
    }

    override fun initData() {
        val toolbar=binding.toolbar
        setupToolbar(toolbar, "提词录音")
        // Builds a single-layer wave view whose background is a shade of backgroundColor.
        val builder = WaveRecorderView.Builder(this)
            .setLayerCount(1)
            .setWaveCount(6)
            .setWaveHeight(R.dimen.aar_wave_height)
            .setFooterHeight(R.dimen.aar_footer_height)
            .setBubbleCount(20)
            .setBubbleSize(R.dimen.aar_bubble_size)
            .setRandomBubbleSize(true)
        waveView = builder
            .setBackgroundColor(AppUtils.shadeColor(backgroundColor))
            .setLayerColors(intArrayOf(backgroundColor))
            .build()

        //加载Lottie动画文件
        binding.lottieAnimationView.setAnimation("musicre.json")
        binding.lottieAnimationView.loop(true)
        // 停止动画
        binding.lottieAnimationView.pauseAnimation()

        // Restart and play stay hidden until pauseRecording shows them.
        binding.restart.visibility = View.INVISIBLE
        binding.play.visibility = View.INVISIBLE

        // Text and button icons switch to black only when the background counts as light.
        if (AppUtils.isLightColor(backgroundColor)) {
            var icon = ContextCompat.getDrawable(this, R.drawable.aar_ic_clear)
            icon?.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)

            icon = ContextCompat.getDrawable(this, R.drawable.aar_ic_check)
            icon?.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)

            binding.status.setTextColor(Color.BLACK)
            binding.timer.setTextColor(Color.BLACK)
            binding.restart.setColorFilter(Color.BLACK)
            binding.record.setColorFilter(Color.BLACK)
            binding.play.setColorFilter(Color.BLACK)
        }
    }

    override fun initListeners() {
        binding.actionSave.setOnClickListener {
            onSaveClick(it)
        }
        binding.record.setOnClickListener {
            onRecordClick(it)
        }
        binding.restart.setOnClickListener {
            onRestartClick(it)
        }
        binding.play.setOnClickListener {
            onPlayClick(it)
        }

        binding.tishi.setOnClickListener {
            onTishiClick(it)
        }

        binding.audioSet.setOnClickListener {
           onAudioSetClick(it)
        }
    }


    private fun onSaveClick(view: View) {
        openPlayer()
    }
    private fun onRecordClick(view: View) {
        toggleRecord()
    }

    private fun onRestartClick(view: View) {
        resetState()
    }
    private fun onPlayClick(view: View) {
        togglePlayback()
    }
    private fun onTishiClick(view: View) {
        TishiDialog(this).showTip()
    }

    /**
     * Recording is paused before the dialog opens, so the recorder is not writing while settings
     * change.
     */
    private fun onAudioSetClick(view: View) {
        if (recording) {
            pauseRecording()
        }
        SelectRecordDialog(this, channelMode, sampleRate, fileExtension,object: SelectRecordDialog.OnRecordSelectListener{
            override fun onRecordSelected(
                channel: AudioChannel,
                sampleRate: SampleRate,
                audioFormat: String
            ) {
                channelMode = channel
                this@AudioRecorderTiActivity.sampleRate = sampleRate
                fileExtension = audioFormat
                // A new file path is taken for the chosen extension, and resetState drops the old
                // recorder so the next start uses the new path and config.
                filePath = MediaSaver.saveAudioWithTimestamp(this@AudioRecorderTiActivity, audioFormat,"音频录制")
                resetState()
            }

        }).show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    /**
     * resetState runs before player.release because stopPlayback calls stop and reset on the
     * player.
     */
    override fun onDestroy() {
        //清理工作
        resetState()
        player?.release()
        setResult(Activity.RESULT_CANCELED)
        try {
            waveView!!.release()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Leaving the screen resets everything, and the recorder is stopped and dropped, so coming
     * back starts a new recorder rather than resuming the old one.
     */
    override fun onPause() {
        //清理工作
        resetState()
        try {
            waveView!!.onPause()
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (autoStart && !recording) {
            toggleRecord()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            waveView!!.onResume()
        } catch (e: Exception) {
        }
    }

    /**
     * Called when playback reaches the end, once attachCompletionListener has registered it.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        stopPlayback()
    }

    /**
     * Unlike stopRecording, this keeps the recorder, so the next startRecording call resumes into
     * the same file.
     */
    private fun pauseRecording() {
        recording = false
        if (!isFinishing) binding.actionSave.visibility = View.VISIBLE
        binding.status.text = "暂停"
        binding.status.visibility = View.VISIBLE
        binding.restart.visibility = View.VISIBLE
        binding.play.visibility = View.VISIBLE
        binding.record.setImageResource(R.drawable.aar_ic_rec)
        binding.play.setImageResource(R.drawable.aar_ic_play)
        waveView!!.release()
        //停止lottie动画
        binding.lottieAnimationView.pauseAnimation()
        if (waveformSource != null) waveformSource!!.stop()
        if (recorder != null) recorder!!.pause()
        cancelTimer()
    }

    /**
     * stopPlayback and stopRecording both run first, and then a new waveformSource is linked and
     * stopped so the wave view is idle.
     */
    private fun resetState() {
        stopPlayback()
        stopRecording()
        waveformSource = WaveformSource()
        waveView!!.linkTo(waveformSource!!)
        waveView!!.release()
        if (waveformSource != null) waveformSource!!.stop()
        //停止lottie动画
        binding.lottieAnimationView.pauseAnimation()
        binding.actionSave.visibility = View.GONE
        binding.status.visibility = View.INVISIBLE
        binding.restart.visibility = View.INVISIBLE
        binding.play.visibility = View.INVISIBLE
        binding.record.setImageResource(R.drawable.aar_ic_rec)
        binding.timer.text = "00:00:00"
        recordedSeconds = 0
        playedSeconds = 0
    }

    /**
     * A new waveformSource is linked before the recorder starts or resumes, so the first chunk
     * already has a source to feed.
     */
    private fun startRecording() {
        recording = true
        binding.actionSave.visibility = View.GONE
        binding.status.text = "录制中..."
        binding.status.visibility = View.VISIBLE
        binding.restart.visibility = View.INVISIBLE
        binding.play.visibility = View.INVISIBLE
        binding.record.setImageResource(R.drawable.aar_ic_pause)
        binding.play.setImageResource(R.drawable.aar_ic_play)
        waveformSource = WaveformSource()
        waveView!!.linkTo(waveformSource!!)

        // 添加 Lottie 动画
        binding.lottieAnimationView.playAnimation()

        // The timer text is cleared only for a new recorder; on resume the count continues from
        // recordedSeconds. Note that stopRecording also sets recordedSeconds to zero.
        if (recorder == null) {
            binding.timer.text = "00:00:00"
             val recorderCallback = RecorderCallbacks.RecorderCallback(AppUtils.getRecordConfig(audioSource, channelMode, sampleRate),this)
             recorder = RecorderFactory.create(recorderCallback, File(filePath))
            // 初始化音频文件

             recorder?.start()
        } else {
            recorder?.resume()
        }
        startTimer()
    }

    /**
     * stopRecording finalizes the file before the scan; the player screen opens and this activity
     * finishes only when the scan reports completion.
     */
    private fun openPlayer() {
        stopRecording()
        // 扫描媒体文件，然后打开播放器
        MediaScanner(this, filePath, object :
            MediaScanner.ScanListener {
            override fun onScanFinished() {
                // 扫描完成后，进行页面跳转
                dismissLoading()
                val intent = Intent(this@AudioRecorderTiActivity, AudioPlayActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to filePath))
                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Stops any recorder first, then plays whatever is already written to filePath; every failure
     * is caught and printed.
     */
    private fun startPlayback() {
        try {
            stopRecording()

            val file: File = File(filePath)
            // If nothing has been recorded yet, it returns silently without changing the UI.
            if (!file.exists()) {
                return
            }

            // The stream is only needed while setDataSource runs, so it is closed right after that
            // call.
            val fis = FileInputStream(file)
            player!!.reset()
            player!!.setDataSource(fis.fd)
            fis.close()
            player!!.prepare()
            player!!.start()

            // 设置波形数据源
            waveView!!.linkTo(WaveListener.Factory.fromPlayer(this, player!!))

            // The completion listener is attached in a posted runnable, so it is registered after
            // this setup finishes.
            waveView!!.post(Runnable { attachCompletionListener() })

            // 添加 Lottie 动画
            binding.lottieAnimationView.playAnimation()
            binding.timer.text = "00:00:00"
            binding.status.text = "播放中..."
            binding.status.visibility = View.VISIBLE
            binding.play.setImageResource(R.drawable.aar_ic_stop)
            playedSeconds = 0
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun attachCompletionListener() {
        player!!.setOnCompletionListener(this)
    }

    /**
     * Any earlier timer is cancelled first, so only one ticker runs at a time. The first tick
     * fires at delay 0, so the counter shows 1 at once and 4 after three seconds.
     */
    private fun startTimer() {
        cancelTimer()
        ticker = Timer()
        ticker!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                postTimerTick()
            }
        }, 0, 1000)
    }

    /**
     * Resets the status and play icon and stops and resets the player; exceptions from a player
     * that was never prepared are ignored.
     */
    private fun stopPlayback() {
        binding.status.text = ""
        binding.status.visibility = View.INVISIBLE
        binding.play.setImageResource(R.drawable.aar_ic_play)
        waveView!!.release()

        // 停止 Lottie 动画
        binding.lottieAnimationView.pauseAnimation()
        if (waveformSource != null) waveformSource!!.stop()

        if (player != null) {
            try {
                player!!.stop()
                player!!.reset()
            } catch (e: Exception) {
            }
        }
        cancelTimer()
    }

    /**
     * recordedSeconds is cleared here, and an IOException from stop is printed while the recorder
     * is still set to null.
     */
    private fun stopRecording() {
        waveView!!.release()
        // 停止 Lottie 动画
        binding.lottieAnimationView.pauseAnimation()
        if (waveformSource != null) waveformSource!!.stop()
        recordedSeconds = 0

        if (recorder != null) {
            try {
                recorder!!.stop()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            recorder = null
        }
        cancelTimer()
    }

    /**
     * cancel stops future ticks and purge clears cancelled tasks; setting the field to null lets
     * startTimer create a new Timer.
     */
    private fun cancelTimer() {
        if (ticker != null) {
            ticker!!.cancel()
            ticker!!.purge()
            ticker = null
        }
    }

    /**
     * pauseRecording sets recording to false first, so isPlayingBack can report true when the
     * delayed check runs.
     */
    private fun togglePlayback() {
        pauseRecording()
        AppUtils.runDelayed(100) {
            if (isPlayingBack) {
                stopPlayback()
            } else {
                startPlayback()
            }
        }
    }

    /**
     * If playback was active it is stopped; the delayed check then pauses or starts recording
     * based on the flag.
     */
    private fun toggleRecord() {
        stopPlayback()
        AppUtils.runDelayed(100) {
            if (recording) {
                pauseRecording()
            } else {
                startRecording()
            }
        }
    }

    /**
     * TimerTask runs off the main thread, so the view update is posted to the UI thread.
     */
    private fun postTimerTick() {
        runOnUiThread(Runnable { updateTimerText() })
    }

    /**
     * Only one counter moves per tick: recording wins, playback counts only when isPlayingBack is
     * true, and otherwise the text stays unchanged.
     */
    private fun updateTimerText() {
        if (recording) {
            recordedSeconds++
            binding.timer.text = AppUtils.formatSeconds(recordedSeconds)
        } else if (isPlayingBack) {
            playedSeconds++
            binding.timer.text = AppUtils.formatSeconds(playedSeconds)
        }
    }

    /**
     * Chunks that arrive while not recording feed an amplitude of 0, so the waveform flattens
     * instead of showing old levels.
     */
    override fun onAudioChunk(chunk: AudioChunk) {
        val amp: Float = (if (recording) chunk.maxAmplitude() else 0).toFloat()
        waveformSource!!.onDataReceived(amp)
    }
}
