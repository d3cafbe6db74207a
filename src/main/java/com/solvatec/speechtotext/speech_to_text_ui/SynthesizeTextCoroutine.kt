/*
 * Sends one speech-synthesis form request per text segment, using the voice settings, device id
 * and access token stored on the activity. Each result is saved to a new timestamped audio file
 * whose name includes the segment index. Each successful download is handled on the activity's
 * lifecycle scope: it records the file path in the segment map and increments the shared counter,
 * and the callback runs when the counter equals the total. A failed download only hides the
 * loading indicator and is not counted.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import androidx.lifecycle.lifecycleScope
import com.solvatec.speechtotext.speech_to_text_Net.DownloadUtil
import app.media.storage.MediaSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * 文本合成协程
 *
 * 逐句构建合成请求并调用 DownloadUtil 下载语音。
 *
 * @param texts 被切割后的文本数组
 * @param activity TextPhotoActivity 实例
 * @param counter 记录当前完成的数量
 * @param total 总数量
 * @param callback 合成全部完成后执行的回调
 */
class SynthesizeTextCoroutine(
    private val texts: List<String>,
    private val activity: TextPhotoActivity,
    private val counter: AtomicReference<Int?>,
    private val total: Int,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        texts.forEachIndexed { index, text ->
            // 构建合成请求
            val ttsRequest = FormBody.Builder()
                .add("tex", text)
                .add("per", activity.voiceType.toString())
                .add("spd", activity.speed.toString())
                .add("pit", activity.pitch.toString())
                .add("vol", activity.volume.toString())
                .add("cuid", activity.deviceId)
                .add("tok", activity.accessToken!!)
                .add("aue", activity.audioFormat.toString())
                .add("lan", "zh")
                .add("ctp", "1")
                .build()

            // 根据音频格式设置扩展名
            activity.audioExtension = when (activity.audioFormat) {
                // Format 3 maps to .mp3 and 6 to .wav; any other value falls back to .mp3.
                3 -> ".mp3"
                6 -> ".wav"
                else -> ".mp3"
            }

            // 生成音频保存路径
            val path = MediaSaver.saveAudioWithTimestamp(
                activity,
                activity.audioExtension,
                "\u6587\u5b57\u8f6c\u97f3\u9891$index"
            )

            // 下载合成结果
            val downloadUtil = DownloadUtil.get()
            // When DownloadUtil.get() returns null, this segment is skipped and never counted.
            downloadUtil?.download(ttsRequest, path, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    activity.lifecycleScope.launch {
                        // Index 7 is stored as 00007, which keeps segment order when the values
                        // are sorted as text.
                        activity.segmentMap[path] = "%05d".format(index)
                        // The counter must hold a number, not null, before the first success
                        // arrives.
                        val count = counter.get()!! + 1
                        counter.set(count)
                        if (count == total) {
                            activity.dismissLoading()
                            callback()
                        }
                    }
                }

                override fun onDownloading(progress: Int) {}

                override fun onDownloadFailed(error: String) {
                    activity.dismissLoading()
                }
            })
        }
    }
}
