/*
 * Lets the user pick a voice effect, set pitch and tempo with two bars, and run the input file
 * from the intent through an FFmpeg command. A preview writes to a fixed cache file and plays it
 * with a MediaPlayer. Saving requires a logged-in state in MMKV, obtains an output path from
 * EffectCoroutine on the IO dispatcher, runs the same command, scans the result and opens
 * AudioPlayActivity on it. The effect index, pitch and tempo are fields read when the command is
 * built, so each change affects only the next run.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.media.storage.MediaSaver
import app.time.MediaScanner
import app.time.MmkvStore
import app.time.NavigationHelper
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityAudioEffectBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_Bean.VoiceBean
import com.solvatec.speechtotext.speech_to_text_ui.adapter.AudioEffAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 变声：选择效果并用两条滑杆调节音调与语速，试听后保存为新文件并打开播放页。
 */
class AudioEffectActivity : BaseActivityKt<ActivityAudioEffectBinding>() {

    /**
     * Filled in initViews from the intent. applyEffect dereferences it with !!, so a missing
     * INTENT_TAG parcelable fails on the first preview or save.
     */
    private var mediaInfo: MediaInfo? = null
    private var adapter: AudioEffAdapter? = null
    /**
     * At most one player exists; audition releases the previous one before building the next.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Built on first use, which is the first processing error.
     */
    private val hintDialog: HintDialog by lazy { HintDialog(this) }

    // The order matches the effect branches of FFmpegCommands.buildVoiceEffectCommand.
    private val voiceList = arrayListOf(
        VoiceBean("原声", R.mipmap.img_voice_default, true),
        VoiceBean("萝莉", R.mipmap.img_voice_loli, false),
        VoiceBean("大叔", R.mipmap.img_voice_man, false),
        VoiceBean("女生", R.mipmap.img_voice_girl, false),
        VoiceBean("搞怪", R.mipmap.img_voice_funny, false),
        VoiceBean("幽灵", R.mipmap.img_voice_ghost, false),
        VoiceBean("大厅", R.mipmap.img_voice_hall, false),
        VoiceBean("合唱", R.mipmap.img_voice_chorus, false),
        VoiceBean("教室", R.mipmap.img_voice_classroom, false),
        VoiceBean("现场", R.mipmap.img_voice_live, false),
        VoiceBean("蜗牛", R.mipmap.img_voice_snail, false),
        VoiceBean("惊悚", R.mipmap.img_voice_thriller, false),
        VoiceBean("山谷", R.mipmap.img_voice_vally, false),
        VoiceBean("小黄人", R.mipmap.img_voice_yellow, false),
        VoiceBean("电音", R.mipmap.img_bgvoice_electricity, false),
        VoiceBean("外国人", R.mipmap.img_bgvoice_foreigners, false)
    )
    /**
     * Index of the selected row in voiceList, also passed to the command builder as the effect
     * number. It starts at 0, matching the first row's select flag.
     */
    private var effect = 0

    // 音调与语速倍数，滑杆中点为 1.0
    private var pitch = 1f
    private var tempo = 1f
    /**
     * Assigned by getOutputPath; callers use that method's return value.
     */
    private var outputPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing stops any playback. exit() asks the FFmpeg library to stop a running command
        // when the screen goes away.
        releasePlayer()
        RxFFmpegInvoke.getInstance().exit()
    }

    override fun initViews() {
        mediaInfo = intent.getParcelableExtra("INTENT_TAG")
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "音频变声")
        adapter = AudioEffAdapter(this)
        // Shows the effects in four columns.
        binding.viewList.layoutManager = GridLayoutManager(this, 4)
        binding.viewList.adapter = adapter
        adapter!!.setList(voiceList)
        binding.upSeek.max = 100
        // Progress 50 maps to 1.0 by the listener formula, so the labels set below match the bars'
        // starting state.
        binding.upSeek.progress = 50
        binding.dwonSeek.max = 100
        binding.dwonSeek.progress = 50
        binding.upTimeText.text = "音调：1.0"
        binding.dwonTimeText.text = "语速：1.0"
    }

    override fun initListeners() {
        // Unmarks the old row, moves effect to the tapped position and marks it. Only those two
        // rows are redrawn. Tapping the selected row unmarks and remarks it, so it stays selected.
        adapter!!.setOnItemClickListener { _, _, position ->
            voiceList[effect].select = false
            adapter!!.notifyItemChanged(effect)
            effect = position
            voiceList[effect].select = true
            adapter!!.notifyItemChanged(effect)
        }
        // Both bars map 0..100 to 0.5..1.5 with 1.0 in the middle.
        binding.upSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Examples: progress 0 gives 0.5, 50 gives 1.0, 67 gives 0.67 and 100 gives 1.5.
                // The label shows the float as printed.
                pitch = (progress + 50) / 100f
                binding.upTimeText.text = "音调：$pitch"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.dwonSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tempo = (progress + 50) / 100f
                binding.dwonTimeText.text = "语速：$tempo"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.viewAudition.setOnClickListener { audition() }
        binding.tvSave.setOnClickListener {
            // Saving, like the other savers, needs a login; a guest is offered the login page.
            if (MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") == "USER_STATES_NOTLOGIN") {
                ConfirmDialog(this, LoginRedirectListener(this))
                    .updateContent("温馨提示", "登录之后方可试用此功能！", "快速登录")
            } else {
                lifecycleScope.launch {
                    // The block runs on the IO dispatcher and its result is cast to a String path.
                    // applyEffect then runs back in lifecycleScope, which is cancelled when the
                    // screen is destroyed.
                    val output = withContext(Dispatchers.IO, EffectCoroutine(this@AudioEffectActivity)) as String
                    applyEffect(output, true)
                }
            }
        }
    }

    /** 在媒体库中创建输出文件并返回其路径 */
    fun getOutputPath(): String {
        // Stores the path from MediaSaver in outputPath and returns it.
        outputPath = MediaSaver.saveAudioWithTimestamp(this, ".mp3", "变声")
        return outputPath
    }

    private fun audition() {
        releasePlayer()
        // Every preview overwrites the same cache file, so only the latest preview is kept.
        applyEffect(File(cacheDir, "effect_audition.mp3").path, false)
    }

    private fun applyEffect(output: String, save: Boolean) {
        // Shows 1% until the first progress callback replaces it.
        showLoading("正在处理中...1%")
        val command = FFmpegCommands.buildVoiceEffectCommand(mediaInfo!!.path, effect, pitch, tempo, output)
        TaskRunner.execute("", command, object : TaskRunner.Callback {
            override fun onProgress(progress: Int) {
                showLoading("正在处理中...$progress%")
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onError(message: String) {
                dismissLoading()
                hintDialog.showMessage("操作失败,请稍后重试！")
            }

            override fun onFinish() {
                if (save) {
                    // The saved file is scanned first so the player and the lists find it.
                    MediaScanner(this@AudioEffectActivity, output) {
                        dismissLoading()
                        NavigationHelper.start<AudioPlayActivity>(this@AudioEffectActivity, arrayOf("INTENT_TAG" to output))
                        finish()
                    }
                } else {
                    dismissLoading()
                    play(output)
                }
            }
        })
    }

    private fun play(path: String) {
        try {
            // prepare() is synchronous and blocks until the file is ready. The icon switches to
            // pause only after start succeeds. A failure is just printed and leaves the play icon.
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                prepare()
                start()
            }
            binding.viewImg.setImageResource(R.mipmap.pause_circle)
            // On completion only the icon resets. The player stays allocated until the next
            // preview or onDestroy releases it.
            mediaPlayer!!.setOnCompletionListener { binding.viewImg.setImageResource(R.mipmap.play_circle) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        // Clearing the reference makes a second release a no-op.
        mediaPlayer = null
        binding.viewImg.setImageResource(R.mipmap.play_circle)
    }
}
