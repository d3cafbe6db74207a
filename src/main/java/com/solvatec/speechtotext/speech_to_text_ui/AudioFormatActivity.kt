/*
 * Plays one audio file whose path arrives in the "INTENT_TAG" extra, lets the user pick a target
 * format, bit rate and sampling rate, then converts the file with an FFmpeg command through
 * TaskRunner. initViews reads the path and its metadata to seed the settings. initData starts the
 * spinning-disc animation and playback, and the listeners and dialogs then overwrite the settings
 * fields. Saving checks the mp3 limit and the usage quota, runs the conversion, has MediaScanner
 * register the output file, and then ConvertFinishListener closes the screen. mediaPlayer,
 * rotateAnimator and handler are shared by the playback methods and the lifecycle callbacks, and
 * onDestroy releases them.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import ads.AdManager
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityAudioFormatBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.RateDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import app.media.storage.AdQuota
import app.media.storage.MediaSaver
import app.time.FileHelper
import app.time.MediaScanner
import app.time.NavigationHelper
import app.time.TimeFormatter

class AudioFormatActivity : BaseActivityKt<ActivityAudioFormatBinding>() {

    /**
     * Set only in initViews; the later uses apply !!, so they need initViews to have run first.
     */
    private var audioPath: String? = null
    private var mediaPlayer: MediaPlayer? = null
    private var rotateAnimator: ObjectAnimator? = null
    private var tempName: String = ""
    /**
     * Starts as the source file's extension and then follows the radio group; it is both the
     * FFmpeg target format and the output file's suffix.
     */
    private var audioFormat: String = "mp3"
    /**
     * Offered in the bit rate dialog in the same units initViews derives, for example metadata
     * 128000 becomes 128.
     */
    private val bitRates = listOf(32, 96, 128, 160, 192, 224, 320)
    private val samplingRates = listOf(
        8000, 11025, 22050, 32000, 44100, 47250, 48000, 50000, 50400, 72000,
        96000
    )
    /**
     * Kept as strings because they go straight into buildConvertCommand; initViews overwrites both
     * starting values.
     */
    private var bitRate = "256"
    private var samplingRate: String = "16000"
    private var outputPath: String = ""
    private val hintDialog by lazy { HintDialog(this) }
    /**
     * Drives the one-second progress loop; onDestroy sets it to null after removing the callback.
     */
    var handler: Handler? = Handler()
        private set

    // Refreshes the playback times and seek bar once a second
    private var progressRunnable: Runnable = object : Runnable {
        // Posts itself again every 1000 ms even when an update throws, so the loop only stops
        // through removeCallbacks in onDestroy.
        override fun run() {
            try {
                binding.playingTime.text = TimeFormatter.formatMinutesSeconds(mediaPlayer!!.currentPosition.toLong())
                binding.totalTime.text = TimeFormatter.formatMinutesSeconds(mediaPlayer!!.duration.toLong())
                binding.seekBar.progress = mediaPlayer!!.currentPosition
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handler!!.postDelayed(this, 1000)
        }
    }

    /**
     * The first call builds and synchronously prepares the player, then starts the progress loop
     * and the disc; later calls only resume a paused player. Each call replaces the completion
     * listener.
     */
    private fun startPlayback() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setDataSource(audioPath)
                mediaPlayer!!.prepare()
                binding.seekBar.progress = mediaPlayer!!.currentPosition
                // The seek bar uses milliseconds, the same unit as currentPosition and seekTo, so
                // no conversion is needed in either direction.
                binding.seekBar.max = mediaPlayer!!.duration
                handler!!.post(progressRunnable)
                mediaPlayer!!.start()
                startRotation()
            } else if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
            }
            // Rewinds to 0 and freezes the disc, so the next play click replays from the start.
            mediaPlayer!!.setOnCompletionListener {
                binding.imPlay.setImageDrawable(resources.getDrawable(R.drawable.play_circle_filled))
                mediaPlayer!!.seekTo(0)
                rotateAnimator?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hintDialog.showMessage("文件错误")
        }
    }

    /**
     * Does nothing unless the player is already playing. Configures one full turn every 5 seconds,
     * repeating forever.
     */
    fun startRotation() {
        if (mediaPlayer!!.isPlaying) {
            rotateAnimator?.setDuration(5000)
            rotateAnimator?.setInterpolator(LinearInterpolator())
            rotateAnimator?.setRepeatCount(ValueAnimator.INFINITE)
            rotateAnimator?.setRepeatMode(ValueAnimator.RESTART)
            // A paused disc turns on from where it stopped.
            if (rotateAnimator?.isPaused == true) rotateAnimator?.resume() else rotateAnimator?.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops, resets and releases the player, then clears the field so that null checks
        // elsewhere treat playback as gone.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        rotateAnimator?.pause()
        handler!!.removeCallbacks(progressRunnable)
        handler = null
    }

    /**
     * Pauses the player and the disc and shows the play icon, so the next onPlayClick takes the
     * resume branch.
     */
    override fun onPause() {
        super.onPause()
        binding.imPlay.setImageDrawable(resources.getDrawable(R.drawable.play_circle_filled))
        mediaPlayer?.pause()
        rotateAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun initListeners() {
        binding.viewTextBitRate.setOnClickListener { showBitRateDialog() }
        binding.viewTextSamplingRate.setOnClickListener { showSamplingRateDialog() }
        binding.rgFormat.setOnCheckedChangeListener { group, checkedId -> onFormatChecked(checkedId) }
        binding.imPlay.setOnClickListener { onPlayClick() }
        binding.btSave.setOnClickListener { onSaveClick() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mediaPlayer!!.seekTo(seekBar.progress)
            }
        })
    }

    private fun showBitRateDialog() {
        RateDialog(this, "请选择比特率", bitRates, BitRateSelectListener(this)).show()
    }

    private fun showSamplingRateDialog() {
        RateDialog(this, "请选择采样率", samplingRates, SamplingRateSelectListener(this)).show()
    }

    private fun onFormatChecked(checkedId: Int) {
        if (checkedId == R.id.Format_mp3) {
            audioFormat = "mp3"
        } else if (checkedId == R.id.Format_aac) {
            audioFormat = "aac"
        } else if (checkedId == R.id.Format_m4a) {
            audioFormat = "m4a"
        } else if (checkedId == R.id.Format_wav) {
            audioFormat = "wav"
        } else if (checkedId == R.id.Format_flac) {
            audioFormat = "flac"
        }
        binding.audioFormat.text = audioFormat
    }

    /**
     * Toggles play and pause, keeping the icon and the disc in step with the player. When
     * startPlayback failed and the player is null, it does nothing.
     */
    private fun onPlayClick() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                binding.imPlay.setImageDrawable(resources.getDrawable(R.drawable.play_circle_filled))
                mediaPlayer!!.pause()
                rotateAnimator?.pause()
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

    private fun onSaveClick() {
        // Example: mp3 with samplingRate "96000" is refused here before any quota is used; 48000
        // itself passes.
        if (audioFormat == "mp3" && samplingRate.toInt() > 48000) {
            hintDialog.showMessage("mp3格式最高支持48000！")
            return
        }
        // Uses the same key that convertAudio passes to TaskRunner.execute.
        if (AdQuota.isLimitReached("TIMES_AUDIO_FORMAT")) {
            ShowVipDialog(this, "TIMES_AUDIO_FORMAT")
        } else {
            convertAudio()
        }
    }

    override fun initViews() {
        audioPath = intent.getStringExtra("INTENT_TAG")
        // The source's own extension becomes the initial target format.
        audioFormat = FileHelper.getFileExtension(audioPath!!).toString()
        val metaDataRetriever = MediaMetadataRetriever()
        metaDataRetriever.setDataSource(audioPath)
        // A missing metadata value falls back to "0", so the dialog fields show 0 instead of
        // failing.
        val sampleStr = metaDataRetriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE) ?: "0"
        val bitrateStr = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) ?: "0"
        metaDataRetriever.release()
        // Turns the metadata bit rate into the dialog's units, for example "320000" becomes 320.
        binding.viewTextBitRate.text = (bitrateStr.toInt() / 1000).toString()
        bitRate = (bitrateStr.toInt() / 1000).toString()
        binding.viewTextSamplingRate.text = sampleStr
        samplingRate = sampleStr

        if (AdQuota.isAdvertEnabled()) {
            AdManager.showBanner(this, this, binding.viewAd)
        }
    }

    /**
     * Writes the chosen value into the activity's display and its field directly, so the next save
     * uses it.
     */
    private class BitRateSelectListener(private val activity: AudioFormatActivity) : RateDialog.ItemSelectListener {
        override fun onSelect(rate: Int) {
            activity.binding.viewTextBitRate.text = rate.toString()
            activity.bitRate = rate.toString()
        }
    }

    private class SamplingRateSelectListener(private val activity: AudioFormatActivity) : RateDialog.ItemSelectListener {
        override fun onSelect(rate: Int) {
            activity.binding.viewTextSamplingRate.text = rate.toString()
            activity.samplingRate = rate.toString()
        }
    }

    private fun convertAudio() {
        showLoading("正在操作中...1%")
        // Kept in a field because ConvertFinishListener reads it after the scan finishes.
        outputPath = MediaSaver.saveAudioWithTimestamp(
            this,
            "." + audioFormat,
            "转换格式"
        )

        TaskRunner.execute(
            "TIMES_AUDIO_FORMAT",
            FFmpegCommands.buildConvertCommand(
                audioPath!!,
                audioFormat,
                bitRate,
                samplingRate,
                outputPath
            ),
            object : TaskRunner.Listener {
                // Replaces the loading text with the latest percentage, for example "...42%".
                override fun onProgress(progress: Int) {
                    showLoading("正在操作中..." + progress + "%")
                }

                override fun onCancel() {
                    dismissLoading()
                }

                override fun onError(message: String?) {
                    dismissLoading()
                    hintDialog.showMessage("操作失败,请稍后重试！")
                }

                // The new file is scanned first; loading is dismissed only once the scan reports
                // back.
                override fun onFinish() {
                    MediaScanner(this@AudioFormatActivity, outputPath, ConvertFinishListener(this@AudioFormatActivity))
                }
            }
        )
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "音频格式转换")
        binding.audioName.text = FileHelper.getFileName(audioPath!!)
        binding.audioFormat.text = audioFormat

        // Created before startPlayback so that startRotation has an animator to run.
        rotateAnimator = ObjectAnimator.ofFloat(binding.imAudio, "rotation", 0.0f, 359.0f)
        startPlayback()
    }

    private class ConvertFinishListener(private val activity: AudioFormatActivity) :
        MediaScanner.ScanListener {

        override fun onScanFinished() {
            activity.dismissLoading()
            // When the "INTENT_FORMAT" extra is absent or false, this opens AudioPlayActivity on
            // the converted file; in every case this screen then finishes.
            if (!activity.intent.getBooleanExtra("INTENT_FORMAT", false)) {
                NavigationHelper.start<AudioPlayActivity>(activity, arrayOf("INTENT_TAG" to activity.outputPath))
            }
            activity.finish()
        }
    }
}
