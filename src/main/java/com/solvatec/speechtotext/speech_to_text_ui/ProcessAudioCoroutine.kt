package com.solvatec.speechtotext.speech_to_text_ui

import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import dialog.AuditionDialog
import app.media.storage.AdQuota
import kotlinx.coroutines.CoroutineScope
import app.time.FileHelper
import java.io.File

/**
 * 处理合成音频的协程。
 *
 * @param autoPlay 为 true 时直接交给页面处理音频路径，否则弹出合成任务
 * @param activity 当前活动 [TextPhotoActivity] 实例
 * @param file 合成的音频文件
 */
class ProcessAudioCoroutine(
    private val autoPlay: Boolean,
    private val activity: TextPhotoActivity,
    private val file: File?
) : suspend (CoroutineScope) -> Unit {

    /**
     * file is required to be non-null on both branches; the !! below throws before any work starts
     * if it is null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // On the autoPlay branch the page receives the path and this coroutine never deletes the
        // file. Only the dialog branch deletes it, on success or on close. The callbacks use
        // file.absolutePath without !! because the !! on this branch smart-casts the stable val
        // file to non-null. Removing that !! breaks those callback lines.
        if (autoPlay) {
            // 交给页面处理音频路径
            activity.promptMixOrSave(file!!.absolutePath)
        } else {
            // 调用语音合成任务
            AuditionDialog(
                activity,
                file!!.absolutePath,
                activity.bgAudioPath,
                activity.mixVolume,
                activity.voiceDelayMs,
                activity.hasBgAudio,
                object : AuditionDialog.SynthesisCallback {
                    // The temporary audio is deleted before the quota check, so it is removed
                    // whichever branch follows.
                    override fun onSuccess() {
                        // 成功后删除临时文件
                        FileHelper.deleteFile(file.absolutePath)

                        // 如果配额达到上限，则显示VIP引导
                        if (AdQuota.isLimitReached("TAG_Text_PHOTO")) {
                            // When the quota is used up the VIP dialog replaces startSynthesis, so
                            // no synthesis runs.
                            ShowVipDialog(activity, "TAG_Text_PHOTO")
                        } else {
                            // 开始执行后续合成流程
                            activity.convertInputText()
                        }
                    }

                    // Closing without success still deletes the audio, so it never outlives the
                    // task.
                    override fun onClose() {
                        // 任务关闭时删除文件
                        FileHelper.deleteFile(file.absolutePath)
                    }
                }
            )
        }
    }
}
