/*
 * Holds signed order fields parsed by Gson; JSON key "package" fills packageX, as package is a
 * Kotlin keyword.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import com.google.gson.annotations.SerializedName

data class OrderInfoItemBean(
    val sign: String? = "",
    val timestamp: String = "",
    val noncestr: String = "",
    val partnerid: String = "",
    val prepayid: String? = "",
    @SerializedName("package")
    val packageX: String? = "",
    val appid: String? = null,
)
