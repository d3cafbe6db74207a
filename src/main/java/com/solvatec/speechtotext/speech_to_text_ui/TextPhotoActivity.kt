/*
 * Takes a photo, reads its text with OCR into an input box, and turns that text into speech with
 * Baidu's text-to-speech HTTP endpoint, saving the audio to storage. initViews starts fetching the
 * speech token and the OCR token, and initData wires up the length counter and two sticky
 * LiveDataBus observers that can supply a background track or preset text. Saving checks login,
 * then the usage quota, then either downloads the whole text in one request or synthesizes
 * 450-character chunks into segmentMap and concatenates them with FFmpeg. Each result is mixed
 * with the background track when one is set, media-scanned, and opened in AudioPlayActivity. Every
 * synthesis path needs accessToken first.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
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
import app.ocr.OcrHelper
import dialog.ParamSettingDialog
import app.time.MediaScanner
import app.time.MmkvStore
import app.time.PermissionRequester
import com.baidu.ocr.sdk.OCR
import com.google.gson.JsonObject
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityTextPhotoBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.BaseObserver
import com.solvatec.speechtotext.speech_to_text_Net.DownloadUtil
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.FormBody
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * @Description: 拍照取字，识别图片中的文字并合成语音，使用 View Binding
 */
class TextPhotoActivity : BaseActivityKt<ActivityTextPhotoBinding>() {
    /**
     * Filled in asynchronously by fetchBaiduToken; until it arrives, downloadAudio and
     * synthesizeInChunks refuse to run and show the network hint instead.
     */
    internal var accessToken: String? = null // 百度接口鉴权token
    private var permissions: ArrayList<String>? = null // 拍照权限

    /**
     * The text actually sent as the "tex" form field; it is overwritten from the input box before
     * each request, and the play button cuts it to 50 characters.
     */
    internal var convertText = ""
    internal var voiceType = 1 // 发音人选择
    internal var speed = 5 // 语速，默认为5
    internal var pitch = 5 // 音调，默认为5
    internal var volume = 5 // 音量，默认为5
    /**
     * Sent as the "aue" field; downloadAudio maps 3 to .mp3, 6 to .wav and any other value to
     * .mp3.
     */
    internal var audioFormat = 3 // 下载的文件格式: 3：mp3 6：wav

    //音频混音配置
    internal var bgAudioPath = ""
    internal var imagePath = ""
    /**
     * Only the INTENT_AUDIO observer sets this to true; it decides whether promptMixOrSave and
     * exportTextAudio route through mixBackgroundAudio.
     */
    internal var hasBgAudio = false                 // 是否存在背景音乐
    internal var voiceDelayMs = 0                   // 人声延迟（毫秒）
    internal var mixVolume = 5                      // 背景音乐音量

    /**
     * Input longer than this goes through chunked synthesis; for example, 1000 characters become
     * three requests of 450, 450 and 100 characters.
     */
    private val maxChunkLength = 450 // 单次合成的最大文本长度

    // 语音合成接口地址
    private val ttsUrl = "http://tsn.baidu.com/text2audio"
    internal val deviceId = "1234567JAVA"//设备唯一ID

    /**
     * Set by downloadAudio; mixBackgroundAudio and exportTextAudio reuse whatever value it last
     * held to name their output files.
     */
    var audioExtension = ""
    /**
     * A linked map keeps insertion order, so buildConcatFromPathMap joins the segments in the
     * order they were added; it is cleared at the start of each chunked run.
     */
    val segmentMap = linkedMapOf<String, String>() //存储有序的路径和文本

    /**
     * Created on first use and shared by every message on this screen.
     */
    internal val hintDialog by lazy {  // 使用懒加载
        HintDialog(this)
    }

    override fun initViews() {
        fetchBaiduToken()

        initOcrAccessToken()

        // Below API 30 the legacy storage read and write permissions are requested; from 30 up
        // MANAGE_EXTERNAL_STORAGE is requested instead, and camera is always included. The list is
        // handed to requestCamera when the photo button is tapped.
        val tempPermissions = arrayListOf<String>()
        if (Build.VERSION.SDK_INT < 30) {
            tempPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            tempPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            tempPermissions.add(Manifest.permission.CAMERA)
        } else {
            tempPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            tempPermissions.add(Manifest.permission.CAMERA)
        }
        permissions = tempPermissions
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "拍照取字")

        setupTextWatcher()

        //观察数据变化
        observeBusData()
    }

    override fun initListeners() {
        // 发音设置
        binding.rlVoiceSetting.setOnClickListener {
            // The dialog receives the current voice and mixing values, and SettingsChangeListener
            // is given this activity to receive the changes.
            ParamSettingDialog(
                this,
                voiceType,
                volume,
                speed,
                pitch,
                audioFormat,
                mixVolume,
                voiceDelayMs,
                hasBgAudio,
                SettingsChangeListener(this)//回调
            )
        }

        // 清空输入内容
        binding.imDeldetText.setOnClickListener {
            // The confirmation only appears when there is text to clear.
            if (binding.inputText.text != null && binding.inputText.text!!.isNotEmpty()) {
                //确认后清空文本
                ConfirmDialog(this,ClearTextListener(this))
                    .updateContent("温馨提示", "是否删除文本框中的文件？", "确认删除")
            }
        }

        // 合成并保存
        binding.rlVoiceSave.setOnClickListener {
            // A missing login state defaults to the not-logged-in value. The checks run in a fixed
            // order: login first, then the TAG_Text_PHOTO quota, and only then conversion.
            if (MmkvStore.instance.getString("USER_STATES", "USER_STATES_NOTLOGIN") == "USER_STATES_NOTLOGIN") {
                // 2. 未登录
                ConfirmDialog(
                    this,LoginRedirectListener(this)
                ).updateContent("温馨提示", "登录之后方可试用此功能！", "快速登录")
            } else if (AdQuota.isLimitReached("TAG_Text_PHOTO")){
                // 次数用完
                ShowVipDialog(this, "TAG_Text_PHOTO")
            }else {
                // 3. 其他情况
                convertInputText()
            }
        }

        // 播放
        binding.rlPlay.setOnClickListener {
            // Preview needs a login but, unlike saving, does not check the quota.
            if (MmkvStore.instance.getString("USER_STATES", "USER_STATES_NOTLOGIN") == "USER_STATES_NOTLOGIN") {
                // 未登录
                ConfirmDialog(this,LoginRedirectDialogListener(this))
                    .updateContent("温馨提示", "登录之后方可试用此功能！", "快速登录")
            } else {
                prepareInputText()
            }
        }

        // 清空背景乐
        binding.imDeldetAudio.setOnClickListener {
            ConfirmDialog(this,ClearAudioListener(this))
                .updateContent("温馨提示", "是否删除添加背景音乐？", "确认删除")
        }

        // 复制文字
        binding.viewCopy.setOnClickListener {
            // Whitespace-only input counts as empty, and the copied text is trimmed the same way.
            if (TextUtils.isEmpty(binding.inputText.text.toString().trim())) {
                hintDialog.showMessage("未识别到文字！")

            } else {
                //获取剪贴板管理器：
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("Label", binding.inputText.text.toString().trim())
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)

                hintDialog.showMessage("文字已复制到剪切板！")
            }
        }

        // 拍照
        binding.viewPhoto.setOnClickListener {
            PermissionRequester.instance.requestCamera(
                this, permissions, CameraLaunchCallback(this)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 合成输入文本并保存，超长时分段合成后拼接
     */
    internal fun convertInputText() {
        // This check does not trim, so whitespace-only input is still sent for synthesis.
        if (binding.inputText.text.toString().isEmpty()) {
            hintDialog.showMessage("请先填写你想转换的内容！")
        } else {
            // 如果输入内容超过上限则分成多次转换
            val inputText = binding.inputText.text.toString()
            // Long text takes the chunked path, with exportTextAudio passed in as the completion
            // step; shorter text is downloaded in one request with autoPlay set to true.
            if (inputText.length > maxChunkLength) {
                convertText = binding.inputText.text.toString()
                synthesizeInChunks {
                    exportTextAudio()
                }
            } else {
                showLoading("文字转换中...")
                convertText = binding.inputText.text.toString()
                downloadAudio(true)
            }
        }
    }

    /**
     * 分段合成文本，结果存入 segmentMap，完成后回调 onComplete
     */
    private fun synthesizeInChunks(onComplete: () -> Unit) {
        // Only null is checked here, whereas downloadAudio also rejects an empty token.
        if (accessToken == null) {
            hintDialog.showMessage("请检查网络是否正常！！")
            return
        } else {
            showLoading("文字转换中...")
            segmentMap.clear()
            val textChunks = splitIntoChunks(convertText).toList()
            val total = textChunks.size
            // This counter starts at 0 and is shared with the coroutine along with total, the
            // number of chunks.
            val current = AtomicReference<Int?>(0)
            // The work runs in a standalone scope on the IO dispatcher rather than in
            // lifecycleScope.
            CoroutineScope(Dispatchers.IO).launch(
                block = SynthesizeTextCoroutine(textChunks, this@TextPhotoActivity, current, total, onComplete)
            )
        }
    }

    // 工具函数：分段文本
    private fun splitIntoChunks(text: String): List<String> {
        val chunks = mutableListOf<String>()
        var index = 0
        while (index < text.length) {
            // Slices are fixed-width by character count, with no regard for word or sentence
            // boundaries; coerceAtMost stops the last slice at the end of the text. For 1000
            // characters this yields [0,450), [450,900) and [900,1000), and empty text yields an
            // empty list.
            val chunk = text.substring(index, (index + maxChunkLength).coerceAtMost(text.length))
            chunks.add(chunk)
            index += maxChunkLength
        }
        return chunks
    }

    /**
     * 下载音频文档
     */
    private fun prepareInputText() {
        if (binding.inputText.text.toString().isEmpty()) {
            hintDialog.showMessage("请输入文本！")
        } else {
            // Preview sends only the first 50 characters; for example, 120 characters of input are
            // cut to indexes 0 to 50.
            convertText = if (binding.inputText.text!!.length > 50) {
                TextUtils.substring(binding.inputText.text.toString(), 0, 50)
            } else {
                binding.inputText.text.toString()
            }
            downloadAudio(false)
        }

    }

    /**
     * 使用百度API下载音频文件到指定路径
     */
    private fun downloadAudio(autoPlay: Boolean) {
        // The loading view is dismissed here because callers such as convertInputText may already
        // have shown it.
        if (accessToken.isNullOrEmpty()) {
            dismissLoading()
            hintDialog.showMessage("请检查网络是否正常！")
            return
        }
        showLoading("文件转换中....")
        //构建转换参数
        val synPostBuilder: FormBody.Builder =
            FormBody.Builder()
                .add("tex", convertText)
                .add("per", "" + voiceType) //发音人选择
                .add("spd", ""+speed)
                .add("pit", ""+pitch)
                .add("vol", ""+volume)
                .add("cuid", deviceId)
                .add("tok", accessToken!!)
                .add("aue", "" + audioFormat)
                .add("lan", "zh") // 语言
                .add("ctp", "1") // 客户端类型
        // The built form body itself is what DownloadUtil sends; the name url does not hold an
        // address.
        val url = synPostBuilder.build()
        audioExtension = if (audioFormat == 3) {
            ".mp3"
        } else if (audioFormat == 6) {
            ".wav"
        } else {
            ".mp3"
        }
        // The timestamped target file is chosen before the request, using the extension just
        // derived from audioFormat.
        val savePath = MediaSaver.saveAudioWithTimestamp(this, audioExtension, "文字转音频")
        //执行文件下载
        DownloadUtil.get()?.download(url, savePath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                dismissLoading()
                // The downloaded file, which the listener types as nullable, is handed to
                // ProcessAudioCoroutine together with the autoPlay flag.
                lifecycleScope.launch(
                    block = ProcessAudioCoroutine(autoPlay, this@TextPhotoActivity, file)
                )
            }

            override fun onDownloading(progress: Int) {
            }

            // On failure the loading view is closed and the network hint is shown.
            override fun onDownloadFailed(message: String?) {
                dismissLoading()
                runOnUiThread { hintDialog.showMessage("请检查网络是否正常！") }
            }
        })
    }

    /**
     * 有背景音乐时先混音，否则直接打开播放页
     * @param path 音频文件路径
     */
    internal fun promptMixOrSave(path: String) {
        // With a background track the file is mixed first, and the mix flow opens the player
        // itself.
        if (hasBgAudio) {
            mixBackgroundAudio(path)
        } else {
            // Once scanning finishes, the quota is counted down, the player is opened with the
            // path under INTENT_TAG, and this screen is finished.
            MediaScanner(this, path) {
                dismissLoading()
                AdQuota.adjustCount("TAG_Text_PHOTO")//合成成功，调整剩余次数
                val bundle = bundleOf("INTENT_TAG" to path)
                val intent = Intent(this, AudioPlayActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun setupTextWatcher() {
        // 监听输入文本改变
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The 2000-character limit only changes the counter's colour; longer text is not
                // blocked.
                val currentLength = binding.inputText.length()
                binding.tvLength.text = currentLength.toString()  // 更新当前长度

                // 根据长度动态设置颜色
                if (currentLength > 2000) {
                    binding.tvLength.setTextColor(resources.getColor(R.color.app_colorRed))  // 超过2000字符替换为红色
                } else {
                    binding.tvLength.setTextColor(resources.getColor(R.color.colorPrimary))  // 在2000字符内恢复主题色
                }

                if (currentLength > 0) {
                    binding.imDeldetText.setImageResource(R.drawable.ic_delete_blue)
                } else {
                    binding.imDeldetText.setImageResource(R.drawable.ic_delete_gary)
                }
            }
        })
    }

    private fun observeBusData() {
        // The observers are sticky, so a track or text posted before this screen subscribed is
        // still delivered.
        LiveDataBus.with("INTENT_AUDIO").observeSticky(this, false, FunctionObserver<MediaInfo>{ mediaInfo ->
            hasBgAudio = true
            binding.rlBgAudio.visibility = View.VISIBLE
            bgAudioPath = mediaInfo.path
            binding.tvBgAudioName.text = mediaInfo.displayName
        })

        LiveDataBus.with("INTENT_TEXT").observeSticky(this, false,  FunctionObserver<String>{ text ->
            binding.inputText.setText(text)
            // convertText is read back from the box after setText, so it holds exactly what the
            // box now shows.
            convertText = binding.inputText.text.toString()
        })
    }

    /**
     * 混合背景音
     */
    internal fun mixBackgroundAudio(path: String) {
        // The mix is written to a new timestamped file, and the input file at path is left in
        // place.
        val resultPath = MediaSaver.saveAudioWithTimestamp(this, audioExtension, "文字转语音")
        showLoading("正在操作中...1%")
        TaskRunner.execute("",
            FFmpegCommands.instance.buildBackgroundMixCommand(path, bgAudioPath, voiceDelayMs, mixVolume, resultPath),
            object : TaskRunner.Callback {
                override fun onFinish() {
                    // After the mixed file is scanned, OpenAudioPlayCallback receives its path.
                    MediaScanner(this@TextPhotoActivity, resultPath, OpenAudioPlayCallback(this@TextPhotoActivity, resultPath))
                }

                override fun onError(message: String?) {
                    dismissLoading()
                    hintDialog.showMessage("操作失败,请稍后重试！")
                }

                override fun onProgress(percent: Int) {
                    showLoading("正在操作中..." + percent + "%")
                }

                override fun onCancel() {
                    dismissLoading()
                }
            })
    }

    /**
     * 音频拼接
     */
    internal fun exportTextAudio() {
        val resultPath = MediaSaver.saveAudioWithTimestamp(this, audioExtension, "文字转语音")
        showLoading("正在操作中...1%")
        // The segments are joined into one file; after that, the flow either mixes it with the
        // background track or scans it and hands it to PlayAudioCallback.
        TaskRunner.execute("", FFmpegCommands.instance.buildConcatFromPathMap(segmentMap, resultPath), object : TaskRunner.Callback {
            override fun onFinish() {
                if (hasBgAudio) {
                    mixBackgroundAudio(resultPath)
                } else {
                    MediaScanner(this@TextPhotoActivity, resultPath, PlayAudioCallback(this@TextPhotoActivity, resultPath))
                }
            }

            override fun onError(message: String?) {
                dismissLoading()
                hintDialog.showMessage("操作失败,请稍后重试！")
            }

            override fun onProgress(percent: Int) {
                showLoading("正在操作中..." + percent + "%")
            }

            override fun onCancel() {
                dismissLoading()
            }
        })
    }

    /**
     * 获取token
     */
    private fun fetchBaiduToken() {
        ApiManager.getBaiduToken().observe(this, object : BaseObserver<JsonObject>() {
            override fun callback(response: JsonObject) {
                // The stored value becomes the "tok" field of every synthesis request.
                accessToken = response["access_token"].asString
            }
        })
    }

    private fun initOcrAccessToken() {
        // The OCR SDK's token is set up separately from the speech token, and its result goes to
        // AccessTokenListener.
        OCR.getInstance(this)
            .initAccessToken(AccessTokenListener(),
                applicationContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The loading view is dismissed for any activity result, even when no recognition follows.
        dismissLoading()
        // Only request code 108 with RESULT_OK triggers recognition of the image at imagePath; the
        // text that comes back replaces the input box, and the watcher then refreshes the counter.
        if (requestCode == 108 && resultCode == RESULT_OK) {
            OcrHelper.recognize(this, imagePath, object : OcrHelper.Callback {
                override fun onResult(text: String?) {
                    binding.inputText.setText(text)
                }
            })
        }
    }
}
