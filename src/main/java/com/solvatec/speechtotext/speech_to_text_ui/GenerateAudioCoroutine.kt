/*
 * Builds a coroutine body that either plays the generated audio right away or opens an audition
 * dialog for it. The dialog receives the activity's background-audio, mix-volume and delay
 * settings.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import dialog.AuditionDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import app.time.FileHelper
import app.media.storage.AdQuota

fun GenerateAudioCoroutine(autoPlay: Boolean, activity: SpeechSynthesisActivity, audioFile: File?): suspend CoroutineScope.() -> Unit = {
    if (autoPlay) {
        // audioFile must be non-null in both branches, or the !! throws.
        activity.openAudio(audioFile!!.absolutePath)
    } else {
        // 创建语音合成任务
        AuditionDialog(activity, audioFile!!.absolutePath, activity.bgAudioPath, activity.mixVolume, activity.voiceDelayMs, activity.hasBgAudio, object : AuditionDialog.SynthesisCallback {

            // On success the preview file is deleted first; then, if the quota is reached, the VIP
            // dialog is shown instead of starting conversion.
            override fun onSuccess() {
                // 删除音频文件
                FileHelper.deleteFile(audioFile.absolutePath)

                // 配额用尽时弹出VIP弹框
                if (AdQuota.isLimitReached("TAG_Text_AUDIO")) {
                    ShowVipDialog(activity, "TAG_Text_AUDIO")
                } else {
                    activity.startConversion()
                }
            }

            override fun onClose() {
                // 删除音频文件
                FileHelper.deleteFile(audioFile.absolutePath)
            }
        })
    }
}
