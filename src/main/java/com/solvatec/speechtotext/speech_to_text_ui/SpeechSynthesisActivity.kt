/*
 * Screen that turns typed text into speech through Baidu's text-to-audio HTTP service, then
 * optionally mixes in background music and opens a player. A preview request sends only the first
 * 50 characters, with autoPlay false. A full save sends text of up to chunkSize characters in one
 * request; longer text is cut into chunkSize pieces that a background coroutine downloads into
 * chunkResults, which mergeChunks then concatenates with FFmpeg. Every finished file is
 * media-scanned before a player screen is opened. State shared across these steps includes
 * accessToken (from loadAccessToken), audioExt (set in downloadAudio, read by mergeChunks and
 * mixBackground), and the voice and background settings.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import app.media.storage.AdQuota
import app.media.storage.MediaSaver
import app.time.MediaScanner
import app.time.MmkvStore
import com.google.gson.JsonObject
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivitySpeechSynthesisBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.BaseObserver
import com.solvatec.speechtotext.speech_to_text_Net.DownloadUtil
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import dialog.ParamSettingDialog
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody

class SpeechSynthesisActivity : BaseActivityKt<ActivitySpeechSynthesisBinding>() {

    /**
     * Set in downloadAudio from audioFormat. mergeChunks and mixBackground reuse it to name their
     * output files, so they rely on it having been set before they run.
     */
    var audioExt: String = ""
    /**
     * Cleared at the start of each chunked run and handed to FFmpegCommands.buildConcatFromPathMap
     * by mergeChunks.
     */
    val chunkResults = mutableMapOf<String, String>()

    /**
     * Serves both as the threshold in startConversion and as the slice length in splitText. For
     * example, 1000 characters become chunks of 450, 450 and 100.
     */
    private val chunkSize = 450
    private val ttsUrl = "http://tsn.baidu.com/text2audio"
    internal val cuid = "1234567JAVA"

    /**
     * Stays null until the token observer in loadAccessToken fires. downloadAudio rejects a null
     * or empty token, while runChunkedConversion checks only for null.
     */
    internal var accessToken: String? = null
    internal var inputText = ""
    /**
     * voice, speed, pitch, volume and audioFormat are sent unchanged as the per, spd, pit, vol and
     * aue form fields.
     */
    internal var voice = 1
    internal var speed = 5
    internal var pitch = 5
    internal var volume = 5
    internal var audioFormat = 3
    /**
     * mixVolume and voiceDelayMs are read here only by mixBackground and are passed to
     * ParamSettingDialog for editing.
     */
    internal var mixVolume = 5
    /**
     * Set to true by the INTENT_AUDIO bus event. It decides whether a finished file goes through
     * mixBackground before playback.
     */
    internal var hasBgAudio = false
    internal var bgAudioPath = ""
    internal var voiceDelayMs = 0

    /**
     * Created lazily, so the dialog is built on its first message against the already-created
     * activity.
     */
    internal val hintDialog: HintDialog by lazy { HintDialog(this) }

    /**
     * Preview path: empty input shows a hint, otherwise at most 50 characters are synthesized with
     * autoPlay false. A 120-character text sends only its first 50 characters.
     */
    private fun convertInput() {
        val raw = binding.inputText.text.toString()
        if (raw.isEmpty()) {
            hintDialog.showMessage("请输入文本！")
            return
        }
        inputText = if (raw.length > 50) TextUtils.substring(raw, 0, 50) else raw
        downloadAudio(false)
    }

    private fun downloadAudio(autoPlay: Boolean) {
        val token = accessToken
        // dismissLoading is called because startConversion may already have shown a loading dialog
        // before calling this method.
        if (token.isNullOrEmpty()) {
            dismissLoading()
            hintDialog.showMessage("请检查网络是否正常！")
            return
        }

        showLoading("文件转换中....")
        // The tex field carries inputText, so callers must set inputText first. The lan and ctp
        // fields are fixed to zh and 1.
        val request = FormBody.Builder()
            .add("tex", inputText)
            .add("per", "$voice")
            .add("spd", "$speed")
            .add("pit", "$pitch")
            .add("vol", "$volume")
            .add("cuid", cuid)
            .add("tok", token)
            .add("aue", "$audioFormat")
            .add("lan", "zh")
            .add("ctp", "1")
            .build()

        // Only format 6 maps to .wav. The default format 3, and any other value, produces .mp3.
        audioExt = when (audioFormat) {
            6 -> ".wav"
            else -> ".mp3"
        }
        // A timestamped target path is created before the request, and DownloadUtil writes the
        // response into it.
        val path = MediaSaver.saveAudioWithTimestamp(this, audioExt, "文字转音频")
        DownloadUtil.get()?.download(request, path, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                dismissLoading()
                // GenerateAudioCoroutine receives the autoPlay flag and the downloaded file.
                // Launching it in lifecycleScope cancels it if the activity is destroyed.
                lifecycleScope.launch(block = GenerateAudioCoroutine(autoPlay, this@SpeechSynthesisActivity, file))
            }

            override fun onDownloading(progress: Int) {}

            override fun onDownloadFailed(message: String) {
                dismissLoading()
                // The dialog is posted with runOnUiThread so it reaches the main thread whatever
                // thread the listener runs on.
                runOnUiThread { hintDialog.showMessage("请检查网络是否正常！") }
            }
        })
    }

    // Mixes in the background audio if one is set, otherwise opens the player directly
    internal fun openAudio(audioPath: String) {
        if (hasBgAudio) {
            mixBackground(audioPath)
        } else {
            // Once the scan finishes, this branch counts one use against the TAG_Text_AUDIO quota,
            // opens AudioPlayActivity with the path under INTENT_TAG and closes this screen.
            MediaScanner(this, audioPath, object : MediaScanner.ScanListener {
                override fun onScanFinished() {
                    dismissLoading()
                    AdQuota.adjustCount("TAG_Text_AUDIO")
                    val context: Context = this@SpeechSynthesisActivity
                    val intent = Intent(context, AudioPlayActivity::class.java)
                    intent.putExtras(bundleOf("INTENT_TAG" to audioPath))
                    context.startActivity(intent)
                    finish()
                }
            })
        }
    }

    private fun loadAccessToken() {
        ApiManager.getBaiduToken().observe(this, object : BaseObserver<JsonObject>() {
            override fun callback(response: JsonObject) {
                // The token is stored for every later request made by downloadAudio and
                // runChunkedConversion.
                accessToken = response["access_token"].asString
            }
        })
    }

    private fun observeBusEvents() {
        // INTENT_AUDIO selects the background track and shows its row. INTENT_TEXT and READ_TEXT
        // both append text to the editor and copy the full contents into inputText.
        LiveDataBus.with("INTENT_AUDIO").observe(this, false, FunctionObserver { info: MediaInfo ->
            hasBgAudio = true
            binding.rlBgAudio.visibility = View.VISIBLE
            bgAudioPath = info.path
            binding.tvBgAudioName.text = info.displayName
        })
        LiveDataBus.with("INTENT_TEXT").observe(this, false, FunctionObserver { content: String ->
            binding.inputText.append(content)
            inputText = binding.inputText.text.toString()
        })
        LiveDataBus.with("READ_TEXT").observe(this, false, FunctionObserver { content: String ->
            binding.inputText.append(content)
            inputText = binding.inputText.text.toString()
        })
    }

    /**
     * Keeps the character counter in sync: more than 2000 characters turns it red, and the delete
     * icon switches to blue whenever any text is present.
     */
    private fun setupInputWatcher() {
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val len = binding.inputText.length()
                binding.tvLength.text = len.toString()
                if (len > 2000) {
                    binding.tvLength.setTextColor(resources.getColor(R.color.app_colorRed))
                } else {
                    binding.tvLength.setTextColor(resources.getColor(R.color.colorPrimary))
                }
                if (len > 0) {
                    binding.imDeldetText.setImageResource(R.drawable.ic_delete_blue)
                } else {
                    binding.imDeldetText.setImageResource(R.drawable.ic_delete_gary)
                }
            }
        })
    }

    /**
     * Concatenates the chunk files into a new timestamped file, updating the loading text with
     * FFmpeg progress. On finish it either mixes in the background track or scans the file and
     * navigates to playback.
     */
    internal fun mergeChunks() {
        val path = MediaSaver.saveAudioWithTimestamp(this, audioExt, "文字转语音")
        showLoading("正在操作中...1%")
        TaskRunner.execute("", FFmpegCommands.buildConcatFromPathMap(chunkResults, path),
            object : TaskRunner.Callback {
                override fun onProgress(progress: Int) {
                    showLoading("正在操作中..." + progress + "%")
                }

                override fun onCancel() {
                    dismissLoading()
                }

                override fun onError(message: String) {
                    dismissLoading()
                    hintDialog.showMessage("操作失败,请稍后重试！")
                }

                // onFinish calls neither dismissLoading nor showLoading. The follow-up step is
                // left to handle the open loading dialog.
                override fun onFinish() {
                    if (hasBgAudio) {
                        mixBackground(path)
                    } else {
                        MediaScanner(this@SpeechSynthesisActivity, path, AudioPlayNavigator(this@SpeechSynthesisActivity, path))
                    }
                }
            })
    }

    /**
     * Writes a new timestamped file that mixes the voice, delayed by voiceDelayMs, with
     * bgAudioPath at mixVolume. The input voice file is left in place.
     */
    internal fun mixBackground(audioPath: String) {
        val path = MediaSaver.saveAudioWithTimestamp(this, audioExt, "文字转语音")
        showLoading("正在操作中...1%")
        TaskRunner.execute("", FFmpegCommands.buildBackgroundMixCommand(audioPath, bgAudioPath, voiceDelayMs, mixVolume, path),
            object : TaskRunner.Callback {
                override fun onProgress(progress: Int) {
                    showLoading("正在操作中..." + progress + "%")
                }

                override fun onCancel() {
                    dismissLoading()
                }

                override fun onError(message: String) {
                    dismissLoading()
                    hintDialog.showMessage("操作失败,请稍后重试！")
                }

                override fun onFinish() {
                    // The mixed file, not the plain voice file, is scanned and passed to
                    // MixedAudioPlayNavigator.
                    MediaScanner(this@SpeechSynthesisActivity, path, MixedAudioPlayNavigator(this@SpeechSynthesisActivity, path))
                }
            })
    }

    /**
     * Picks the path by length: 450 characters go out as one request with autoPlay true, while 451
     * or more take the chunked route ending in mergeChunks.
     */
    internal fun startConversion() {
        if (binding.inputText.text.toString().isEmpty()) {
            hintDialog.showMessage("请先填写你想转换的内容！")
            return
        }
        if (binding.inputText.text.toString().length > chunkSize) {
            inputText = binding.inputText.text.toString()
            runChunkedConversion {
                mergeChunks()
            }
        } else {
            showLoading("文字转换中...")
            inputText = binding.inputText.text.toString()
            downloadAudio(true)
        }
    }

    // Splits long text into chunks that are synthesized in the background, then calls onDone
    private fun runChunkedConversion(onDone: () -> Unit) {
        if (accessToken == null) {
            hintDialog.showMessage("请检查网络是否正常！！")
            return
        }

        showLoading("文字转换中...")
        // Cleared so that files from a previous run are not merged into this one.
        chunkResults.clear()
        val chunks = splitText(inputText)
        val total = chunks.size
        // The counter starts at 0 and is shared, together with total, with the background batch
        // coroutine.
        val counter = AtomicReference<Int?>(0)

        // This scope on Dispatchers.IO is not bound to the activity lifecycle, so closing the
        // screen does not cancel it.
        CoroutineScope(Dispatchers.IO).launch(block = BatchDownloadCoroutine(chunks, this@SpeechSynthesisActivity, counter, total, onDone))
    }

    /**
     * Cuts text into fixed-size slices with no regard for word or sentence boundaries. An empty
     * string yields an empty list.
     */
    private fun splitText(text: String): List<String> {
        val chunks = mutableListOf<String>()
        var i = 0
        while (i < text.length) {
            val end = (i + chunkSize).coerceAtMost(text.length)
            chunks.add(text.substring(i, end))
            i = end
        }
        return chunks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {
        binding.rlVoiceSetting.setOnClickListener {
            ParamSettingDialog(
                this@SpeechSynthesisActivity, voice, volume, speed, pitch,
                audioFormat, mixVolume, voiceDelayMs, hasBgAudio,
                VoiceSettingsListener(this)
            )
        }
        binding.imDeldetText.setOnClickListener {
            val text = binding.inputText.text
            // The confirmation dialog appears only when there is text to clear.
            if (text != null && text.isNotEmpty()) {
                ConfirmDialog(this@SpeechSynthesisActivity, ClearInputListener(this))
                    .updateContent("温馨提示", "是否删除文本框中的文件？", "确认删除")
            }
        }
        binding.rlAddText.setOnClickListener {
            startActivity(Intent(this@SpeechSynthesisActivity, ImportTextActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
        binding.viewFile.setOnClickListener {
            startActivity(Intent(this@SpeechSynthesisActivity, FileListActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
        binding.rlVoiceSave.setOnClickListener {
            // Any stored USER_STATES value other than USER_STATES_NOTLOGIN, including a missing
            // key replaced by that default, is handled as follows: only values other than the
            // default count as logged in.
            if (MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") != "USER_STATES_NOTLOGIN") {
                // The save action checks the TAG_Text_AUDIO quota before converting, and the
                // preview button does not check it.
                if (AdQuota.isLimitReached("TAG_Text_AUDIO")) {
                    ShowVipDialog(this@SpeechSynthesisActivity, "TAG_Text_AUDIO")
                } else {
                    startConversion()
                }
            } else {
                ConfirmDialog(this@SpeechSynthesisActivity, LoginRedirectListener(this))
                    .updateContent("温馨提示", "登录之后方可试用此功能！", "快速登录")
            }
        }
        binding.rlPlay.setOnClickListener {
            if (MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") != "USER_STATES_NOTLOGIN") {
                convertInput()
            } else {
                ConfirmDialog(this@SpeechSynthesisActivity, LoginRedirectConfirmListener(this))
                    .updateContent("温馨提示", "登录之后方可试用此功能！", "快速登录")
            }
        }
        binding.imDeldetAudio.setOnClickListener {
            ConfirmDialog(this@SpeechSynthesisActivity, ClearAudioListener(this))
                .updateContent("温馨提示", "是否删除添加背景音乐？", "确认删除")
        }
        binding.viewBgAudio.setOnClickListener {
            startActivity(Intent(this@SpeechSynthesisActivity, AudioListActivity::class.java).apply {
                // AudioListActivity is opened with INTENT_AUDIO_ADD as its INTENT_TAG extra.
                putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_ADD"))
            })
        }
    }

    override fun initViews() {
        // The token is requested here because both download paths depend on it.
        loadAccessToken()
    }

    override fun initData() {
        // The input watcher and bus observers are registered here, after the toolbar is set up.
        setupToolbar(binding.viewToolbar, "文字转语音")
        setupInputWatcher()
        observeBusEvents()
    }
}
