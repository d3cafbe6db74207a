/*
 * Turns a pasted video link into text, with a loading dialog updated at each stage. After the
 * empty-link and quota checks, requestAuthorization fetches an access key and secret key.
 * queryVideo uses them to resolve the link to a direct video URL, and downloadVideo saves the mp4
 * under StoragePaths.saveVideoPath. extractAudio converts the file to mp3 with an FFmpeg command,
 * and transcribeFile turns the mp3 into text. Each stage starts the next only from its success
 * callback. The recognised text fills viewFeed, where it can be copied or saved as .txt or .doc
 * and shared.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.media.storage.AdQuota
import app.media.storage.MediaSaver
import app.media.storage.StoragePaths
import speech.AudioTranscriber
import app.time.MediaScanner
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import com.solvatec.speechtotext.databinding.ActivityVideoExtractBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.All_Bean
import com.solvatec.speechtotext.speech_to_text_Bean.Authorization
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_Net.DownloadUtil
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import ads.AdManager
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

class UrlVideoExtractActivity : BaseActivityKt<ActivityVideoExtractBinding>() {

    /**
     * One dialog instance shows every message and error on this screen.
     */
    private val hintDialog: HintDialog by lazy {
        HintDialog(this)
    }

    /**
     * Final stage, started from extractAudio's onFinish; this is where the loading dialog from the
     * earlier stages is closed.
     */
    fun transcribeFile(path: String) {
        AudioTranscriber.transcribe(path, object : AudioTranscriber.Listener {
            override fun onStart() {

            }

            override fun onError(msg: String) {
                dismissLoading()
                hintDialog.showMessage(msg)
            }

            override fun onResult(result: String) {
                dismissLoading()
                if (result.isEmpty()) {
                    hintDialog.showMessage("未获取到文字！")
                    return
                }
                binding.viewFeed.setText(result)
                binding.viewTop.visibility = View.GONE
                binding.viewMore.visibility = View.VISIBLE
                // A use is counted against the quota only after a non-empty result, so failed
                // attempts do not consume it.
                AdQuota.adjustCount("VIDEO_TAG_URL_TEXT")
            }
        })
    }

    override fun initListeners() {
        binding.viewSubmitLink.setOnClickListener {
            val url = binding.viewEdLink.text
            // Only a zero-length link is rejected; a link made only of spaces still goes on to the
            // request.
            if (url.isEmpty()) {
                hintDialog.showMessage("链接不能为空！")
            } else {
                // The quota is checked before any network call; once the limit is reached, the VIP
                // dialog is shown instead.
                if (AdQuota.isLimitReached("VIDEO_TAG_URL_TEXT")) {
                    ShowVipDialog(this, "VIDEO_TAG_URL_TEXT")
                } else {
                    requestAuthorization()
                }
            }
        }
        binding.viewContinue.setOnClickListener {
            binding.viewFeed.setText("")
            binding.viewEdLink.setText("")
            // Resets the screen to the input panel for another link.
            binding.viewTop.visibility = View.VISIBLE;
            binding.viewMore.visibility = View.GONE;
        }
        binding.viewTxt.setOnClickListener {
            // Both buttons write the same text; only the extension differs, so the .doc file holds
            // plain text.
            saveTextFile(binding.viewFeed.text.toString(), ".txt")
        }
        binding.viewWorld.setOnClickListener {
            saveTextFile(binding.viewFeed.text.toString(), ".doc")
        }
        binding.viewCopy.setOnClickListener {
            copyToClipboard()
        }
        binding.viewDelete.setOnClickListener {
            binding.viewEdLink.setText("")
        }
    }

    override fun initViews() {
        if (AdQuota.isAdvertEnabled()) {
            AdManager.showBanner(this, this, binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "视频文案提取")
        binding.viewSubmitLink.text = "立即提取"
    }

    private fun copyToClipboard() {
        val text = binding.viewFeed.text.toString().trim()
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the trimmed text, so leading and trailing whitespace is left out.
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
       hintDialog.showMessage("成功复制到剪切板!")
    }

    /**
     * 第三步，下载视频
     */
    private fun downloadVideo(url: String) {
        // For 5 March at 14:07:09 the name is "03月05日14时07分09秒提取无水印.mp4". Two downloads started in
        // the same second get the same name.
        val fileName =
            SimpleDateFormat("MM月dd日HH时mm分ss秒").format(Date(System.currentTimeMillis())) + "提取无水印" + ".mp4"
        // If get() yields null, nothing is downloaded and no listener method is called.
        DownloadUtil.get()
            ?.download(url, StoragePaths.saveVideoPath, fileName, object : DownloadUtil.OnDownloadListener {
                override fun onDownloading(progress: Int) {
                    // Progress text is posted to the UI thread, so each update replaces the
                    // loading message with the latest percentage.
                    runOnUiThread {
                        showLoading( "正在下载中...$progress%")
                    }
                }

                override fun onDownloadSuccess(file: File?) {
                    dismissLoading()
                    runOnUiThread {
                        // The path is rebuilt from the directory and name instead of using the
                        // file parameter.
                        MediaScanner(this@UrlVideoExtractActivity,StoragePaths.saveVideoPath+"/"+fileName){}
                        extractAudio(StoragePaths.saveVideoPath+"/"+fileName);
                    }
                }

                override fun onDownloadFailed(msg: String?) {
                    runOnUiThread {
                          dismissLoading()
                        hintDialog.showMessage("下载失败！")
                    }
                }
            })
    }

    private fun requestAuthorization() {
        showLoading("正在下载中...")
        // First stage: the keys returned here feed queryVideo. Null data throws in onSuccess.
        ApiManager.authorization
            .observe(this, object : ApiObserver<Authorization>() {
                override fun onSuccess(response: ApiResponse<Authorization>?) {
                    queryVideo(
                        response?.data!!.accessKey,
                        response?.data!!.secretKey
                    )
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                    hintDialog.showMessage(msg + ",请稍后重试！")
                }

            })
    }

    /**
     * 第二步,获取视频链接地址,然后立即下载视频
     */
    private fun queryVideo(accessKey: String, secretKey: String) {
        val url = binding.viewEdLink.text.toString()
        ApiManager.parseVideoLink(
            url,
            accessKey, secretKey
        ).observe(this,
            object : ApiObserver<All_Bean>() {
                // A usable url goes on to download. Without one, a null imageUrl means parsing
                // failed, and a non-null imageUrl means the link resolved to images only.
                override fun onSuccess(data: ApiResponse<All_Bean>?) {
                    val allBean: All_Bean? = data?.data
                    // "nullnull?vkey=null" is treated like a missing video url
                    if (allBean?.url.isNullOrEmpty() || allBean!!.url.equals("nullnull?vkey=null")) {
                        val images = data?.data?.imageUrl
                        if (images == null) {
                            runOnUiThread {
                                dismissLoading()
                                hintDialog.showMessage("解析失败！")
                            }
                        } else {
                            dismissLoading()
                            hintDialog.showMessage("此链接无法生成视频！")
                        }
                    } else {
                        downloadVideo(data?.data!!.url)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    runOnUiThread {
                        dismissLoading()
                        hintDialog.showMessage(msg + ",请稍后重试！")
                    }
                }

            })
    }

    private fun extractAudio(path: String) {
        showLoading("正在操作中...1%")
        // The mp3 destination comes from MediaSaver before the conversion starts, and the same
        // path is scanned and transcribed afterwards.
        val outputPath = MediaSaver.saveAudioWithTimestamp(this, ".mp3", "音频提取")
        val command = FFmpegCommands.buildConvertCommand(
            path,
            "mp3",
            "0",
            "0",
            outputPath
        )

        TaskRunner.execute("", command, object : TaskRunner.Listener {
            override fun onProgress(progressPercent: Int) {
                showLoading("正在操作中...${progressPercent}%")
            }

            // Loading stays visible here, because transcription follows and dismisses it when it
            // ends.
            override fun onFinish() {
                MediaScanner(this@UrlVideoExtractActivity, outputPath) {
                }
                transcribeFile(outputPath)
            }

            override fun onError(msg: String?) {
                dismissLoading();
                hintDialog.showMessage("操作失败,请稍后重试！")
            }

            // A cancel only closes the loading dialog, with no message.
            override fun onCancel() {
                dismissLoading();
            }
        })


    }

    /**
     *
     * @param content 文件内容
     * @param fileType 文件类型
     */
    private fun saveTextFile(content: String, fileType: String) {
        // 创建一个文本文件
        val path = MediaSaver.saveFileWithTimestamp(this, fileType, "")
        // The extension passed in decides the file type. Missing parent directories and the file
        // are created before writing.
        val file = File(path)
        try {
            if (!file.exists()) {
                File(file.parent!!).mkdirs()
                file.createNewFile()
            }
            val bytesValues = content.toByteArray()
            // Overwrites the file with the content in UTF-8, the default charset of toByteArray;
            // use closes the stream.
            FileOutputStream(file).use { fos -> fos.write(bytesValues) }
            shareFile(path)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while creating, writing or sharing the file is reported as an export
            // failure.
            hintDialog.showMessage("导出失败,请稍后重试！")
        }
    }

    private fun shareFile(file: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // FileProvider throws IllegalArgumentException unless a provider with this authority
        // covers the file's directory.
        intent.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".fileprovider", File(file)
            )
        )
        // A wildcard type lets any app that accepts ACTION_SEND with a stream appear in the
        // chooser.
        intent.type = "*/*"
        startActivity(Intent.createChooser(intent, "分享到"))
    }

    companion object

}
