package com.solvatec.speechtotext.speech_to_text_Bean

/**
 * 变声效果列表项
 *
 * @property name 效果名称
 * @property id 效果图标（drawable/mipmap 资源）
 * @property select 是否选中
 */
data class VoiceBean(
    val name: String,
    val id: Int,
    var select: Boolean
)
