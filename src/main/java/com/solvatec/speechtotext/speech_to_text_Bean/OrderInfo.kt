/*
 * Seven required order strings; `package` needs backquotes as a Kotlin keyword.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class OrderInfo(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
