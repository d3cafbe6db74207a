/*
 * Immutable holder of eleven login fields, ten strings plus the Int ret; being a data class, it
 * gets equals, hashCode and copy.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class QQLogin(
    val pay_token: String,
    val pf: String,
    val openid: String,
    val ret: Int,
    val pfkey: String,
    val msg: String,
    val figureurl_qq_1: String,
    val nickname: String,
    val access_token: String,
    val gender: String,
    val expires_in: String
)
