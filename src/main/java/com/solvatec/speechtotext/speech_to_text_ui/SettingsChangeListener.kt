/*
 * Copies each value chosen in the parameter dialog onto the activity. The synthesis coroutine
 * reads voice, speed, pitch, volume and format from there, and the audition step reads mix volume
 * and delay.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import dialog.ParamSettingDialog

/**
 * 参数设置变更监听器
 *
 * @param activity TextPhotoActivity 实例
 */
class SettingsChangeListener(private val activity: TextPhotoActivity) : ParamSettingDialog.ParamChangeListener {
    override fun onParamsChanged(
        voiceType: Int,
        volume: Int,
        speed: Int,
        pitch: Int,
        audioFormat: Int,
        mixVolume: Int,
        voiceDelayMs: Int
    ) {
        activity.voiceType = voiceType
        activity.volume = volume
        activity.speed = speed
        activity.pitch = pitch
        activity.audioFormat = audioFormat
        activity.mixVolume = mixVolume
        activity.voiceDelayMs = voiceDelayMs
    }
}
