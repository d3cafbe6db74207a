package com.solvatec.speechtotext.speech_to_text_ui

import dialog.ParamSettingDialog

// 声音设置监听器的实现类
/**
 * 参数变更监听器 - 用于监听语音参数的变更
 * 包含音色、音速、音调、音量、音频输出格式等参数的变更处理
 */
class VoiceSettingsListener(
    private val activity: SpeechSynthesisActivity
) : ParamSettingDialog.ParamChangeListener {
    /**
     * 当语音参数发生变更时调用此方法
     * @param voiceType 发音人选择
     * @param speed 音速
     * @param pitch 音调
     * @param volume 音量
     * @param mixVolume 背景音乐音量
     * @param voiceDelayMs 人声延迟（毫秒）
     * @param audioFormat 输出音频格式
     */
    override fun onParamsChanged(voiceType: Int, volume: Int, speed: Int, pitch: Int, audioFormat: Int, mixVolume: Int, voiceDelayMs: Int) {
        // 保存所有语音参数设置
        activity.voice = voiceType      // 保存音色
        // Each value is passed through unchanged; no range check happens here, so callers must
        // supply values the synthesis request accepts.
        activity.speed = speed          // 保存音速
        activity.pitch = pitch          // 保存音调
        activity.volume = volume      // 保存音量
        activity.mixVolume = mixVolume     // 保存背景音乐音量
        activity.voiceDelayMs = voiceDelayMs  // 保存人声延迟
        // The audio format value later picks the file extension, where 3 gives ".mp3" and 6 gives
        // ".wav".
        activity.audioFormat = audioFormat // 保存输出音频格式
    }
}
