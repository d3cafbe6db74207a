/*
 * Plays one local audio file and lets the user pause, seek, share, rename or delete it. initViews
 * stores the path from the INTENT_TAG extra. initData then calls startPlayer, which prepares a
 * MediaPlayer synchronously, sizes the seek bar to the duration in milliseconds, and starts a
 * coroutine that copies the playback position to the UI every 500 ms. pausePlayback and
 * resumePlayback keep the paused flag, the player, the play icon and the Lottie animation in step.
 * Rename and delete change the file on disk, notify the media scanner and post REFRESH_AUDIO_LIST
 * on LiveDataBus so that listening lists reload.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityAudioPlayBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ReNameDialog
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import app.media.storage.MediaSaver
import app.time.FileHelper
import app.time.MediaScanner
import app.time.TimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class AudioPlayActivity : BaseActivityKt<ActivityAudioPlayBinding>() {

    /**
     * Null until startPlayer creates it, and set back to null after onDestroy releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The file currently on disk; a rename replaces it with the new path, so later share, delete
     * and rename actions use the renamed file.
     */
    private var audioPath = ""
    /**
     * Written only by pausePlayback and resumePlayback; the progress loop skips its UI updates
     * while this is true.
     */
    private var paused = false
    private var audioUri: Uri? = null

    private val hintDialog by lazy {
        HintDialog(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped, reset and released in that order and then set to null, so the
        // null-safe calls in pausePlayback and the progress loop skip it afterwards.
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
        }
        mediaPlayer = null
    }

    override fun initListeners() {
        /**
         * 删除
         */
        binding.audioDelete.setOnClickListener {
            ConfirmDialog(
                this,
                object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm(data: Any?) {
                        // The old path is scanned after deletion so the media store drops its
                        // entry; the bus event lets lists refresh before this screen closes.
                        FileHelper.deleteFile(audioPath)
                        FileHelper.notifyMediaScan(this@AudioPlayActivity, audioPath)
                        LiveDataBus.with("REFRESH_AUDIO_LIST").send("REFRESH_AUDIO_LIST")
                        finish()
                    }
                    override fun onClose(data: Any?) {}

                }
            ).updateContent("提示", "删除后不可再操作！", "确定")
        }
        /**
         * 分享
         */
        binding.audioShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).apply {
                // The authority must match a FileProvider declared as packageName +
                // ".fileprovider", and the file must lie under a path that provider exposes;
                // otherwise getUriForFile throws IllegalArgumentException.
                audioUri =  FileProvider.getUriForFile(applicationContext, "${packageName}.fileprovider", File(audioPath))
                putExtra(Intent.EXTRA_STREAM, audioUri)
                type = "*/*"
            }
            startActivity(Intent.createChooser(intent, "分享到"))
        }
        /**
         * 重命名
         */
        binding.audioRename.setOnClickListener {
            // Playback is paused before the dialog opens so audio does not keep playing while a
            // new name is entered.
            pausePlayback()
            ReNameDialog(
                this,
                object: ReNameDialog.RenameListener{
                    override fun onRename(reName: String) {
                        // MediaSaver is given the old extension with a leading dot plus the new
                        // name to build the target path. The old file is then moved and deleted,
                        // and the old path is scanned so it drops out of the media store.
                        // audioPath is switched, and the new path is scanned so it appears.
                        val newPath = MediaSaver.saveAudio(
                            this@AudioPlayActivity,
                            ".${FileHelper.getExtension(audioPath)}",
                            reName
                        )
                        FileHelper.renameFile(audioPath,newPath)
                        FileHelper.deleteFile(audioPath)
                        FileHelper.notifyMediaScan(this@AudioPlayActivity, audioPath)
                        audioPath = newPath
                        MediaScanner(this@AudioPlayActivity, newPath, object : MediaScanner.ScanListener {
                            override fun onScanFinished() {}
                        })
                        hintDialog.showMessage("重命名成功！")
                        LiveDataBus.with("REFRESH_AUDIO_LIST").send("REFRESH_AUDIO_LIST")
                    }

                }
            ).setCurrentName(FileHelper.getFileName(audioPath))
        }
        /**
         * 播放/暂停
         */
        binding.imPlay.setOnClickListener {
            // A player that exists and is playing is paused; every other case, including a paused
            // player, goes to resumePlayback.
            if(mediaPlayer != null && mediaPlayer!!.isPlaying){
                pausePlayback()
            }else{
                resumePlayback()
            }
        }
        /**
         * 播放进度
         */
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Seeking happens only when the thumb is released, not during the drag. Because max is
            // the duration in milliseconds, progress is a millisecond position: for example, 30000
            // seeks to 30 seconds. Playback then resumes if it was paused.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mediaPlayer!!.seekTo(seekBar.progress)
                if (!mediaPlayer!!.isPlaying) {
                    resumePlayback()
                }
            }
        })
    }

    override fun initViews() {
        audioPath = intent.getStringExtra("INTENT_TAG").toString()
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "音频播放")
        binding.lottieAnimationView.apply {
            setAnimation("music.json")
            loop(true)
        }
        // startPlayer opens audioPath, so it depends on initViews having stored the path.
        startPlayer()
    }

    private fun startPlayer() {
        // Any exception from opening or preparing the file is logged and shown as an error hint
        // instead of ending the activity.
        try {
            val player = mediaPlayer
            // The first call builds and prepares a new player; later calls only restart a player
            // that exists but is not playing.
            if (player == null) {
                MediaPlayer().also { p ->
                    mediaPlayer = p
                    p.setDataSource(audioPath)
                    // prepare() is synchronous, so duration is valid on the next lines and the
                    // seek bar max and total time can be set at once.
                    p.prepare()
                    binding.seekBar.progress = p.currentPosition
                    binding.seekBar.max = p.duration
                    binding.totalTime.text = TimeFormatter.formatMinutesSeconds(p.duration.toLong())
                    binding.lottieAnimationView.playAnimation()
                    // The progress loop is started only here, once for each newly created player.
                    startProgressLoop()
                    p.start()
                }
            } else if (!player.isPlaying) {
                player.start()
                binding.lottieAnimationView.playAnimation()
            }
            // On completion the player rewinds to 0 and goes through pausePlayback, so the next
            // tap on play starts from the beginning.
            mediaPlayer!!.setOnCompletionListener {
                binding.imPlay.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.aplay_circle))
                mediaPlayer!!.seekTo(0)
                pausePlayback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hintDialog.showMessage("文件错误")
        }
    }


    private fun pausePlayback() {
        // The flag is set before pausing so that the progress loop stops moving the seek bar
        // straight away.
        paused = true
        mediaPlayer?.pause()
        binding.imPlay.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.aplay_circle))
        binding.lottieAnimationView.pauseAnimation()
    }

    private fun resumePlayback() {
        paused = false
        mediaPlayer?.start()
        binding.imPlay.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.apaly_stop))
        binding.lottieAnimationView.playAnimation()
    }

    private fun startProgressLoop() {
        // lifecycleScope cancels this otherwise endless loop when the activity is destroyed, and
        // delay is its suspension point; the position is pushed at most twice a second.
        lifecycleScope.launch {
            while (true) {
                try {
                    mediaPlayer?.let {
                        if (!paused) {
                            val current = it.currentPosition.toLong()
                            binding.audioTime.text = TimeFormatter.formatMinutesSeconds(current)
                            binding.seekBar.progress = current.toInt()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(500)
            }
        }
    }
}
