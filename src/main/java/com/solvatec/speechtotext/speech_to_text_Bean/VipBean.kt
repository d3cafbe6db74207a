package com.solvatec.speechtotext.speech_to_text_Bean

/**
 * 会员信息：是否VIP及VIP过期时间
 */
data class VipBean(
    val isVIP: Boolean = false,
    val v_t: Long = 0
)
