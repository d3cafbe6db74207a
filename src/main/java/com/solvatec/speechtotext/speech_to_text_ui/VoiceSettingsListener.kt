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
     * @param per 发音人选择
     * @param spd 音速
     * @param pit 音调
     * @param vol 音量
     * @param rate 输出音频采样率
     * @param channel 输出音频声道数
     * @param aue 输出音频格式
     */
    override fun onParamsChanged(per: Int, vol: Int, spd: Int, pit: Int, aue: Int, rate: Int, channel: Int) {
        // 保存所有语音参数设置
        activity.voice = per            // 保存音色
        // Each value is passed through unchanged; no range check happens here, so callers must
        // supply values the synthesis request accepts.
        activity.speed = spd            // 保存音速
        activity.pitch = pit            // 保存音调
        activity.volume = vol         // 保存音量
        activity.voiceVolume = rate         // 保存输出音频采样率
        activity.bgVolume = channel    // 保存输出音频声道数
        // The audio format value later picks the file extension, where 3 gives ".mp3" and 6 gives
        // ".wav".
        activity.audioFormat = aue      // 保存输出音频格式
    }
}
