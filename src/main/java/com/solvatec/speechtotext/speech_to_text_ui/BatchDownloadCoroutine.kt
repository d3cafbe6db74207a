/*
 * Builds a coroutine body that requests speech for each text chunk and downloads each reply to its
 * own timestamped audio file. Every request takes its voice settings and token from the activity.
 * Each successful download records its path in chunkResults and raises a shared counter; when the
 * counter reaches total, the loading indicator is hidden and onComplete runs.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import androidx.lifecycle.lifecycleScope
import com.solvatec.speechtotext.speech_to_text_Net.DownloadUtil
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import app.media.storage.MediaSaver

fun BatchDownloadCoroutine(texts: List<String>, activity: SpeechSynthesisActivity, completedCount: AtomicReference<Int?>, total: Int, onComplete: () -> Unit): suspend CoroutineScope.() -> Unit = {
    for ((index, text) in texts.withIndex()) {
        // Voice, speed, pitch, volume and format come from the activity; accessToken must already
        // be set, or the !! throws.
        val request = FormBody.Builder()
            .add("tex", text)
            .add("per", "${activity.voice}")
            .add("spd", "${activity.speed}")
            .add("pit", "${activity.pitch}")
            .add("vol", "${activity.volume}")
            .add("cuid", activity.cuid)
            .add("tok", activity.accessToken!!)
            .add("aue", "${activity.audioFormat}")
            .add("lan", "zh")
            .add("ctp", "1")
            .build()
        // Format 3 and any unrecognised value give .mp3; only format 6 gives .wav.
        activity.audioExt = if (activity.audioFormat == 3) ".mp3" else if (activity.audioFormat == 6) ".wav" else ".mp3"

        val audioPath = MediaSaver.saveAudioWithTimestamp(activity, activity.audioExt, "文字转音频$index")
        val downloadHelper = DownloadUtil.get()
        downloadHelper?.download(request, audioPath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadFailed(errorMsg: String) { activity.dismissLoading() }
            override fun onDownloadSuccess(file: File) {
                // The value stored for chunk 7 is "00007"; padding to five digits keeps string
                // order the same as chunk order.
                activity.lifecycleScope.launch {
                    // 记录音频文件路径和对应的索引
                    activity.chunkResults[audioPath] = "%05d".format(index)

                    // 检查是否所有音频文件都已生成
                    val completed = (completedCount.get() ?: 0) + 1
                    completedCount.set(completed)
                    if (completed == total) {
                        activity.dismissLoading()
                        onComplete()
                    }
                }
            }
            override fun onDownloading(progress: Int) {}
        })
    }
}
