/*
 * Groups an app's identity and per-provider credential fields; every field is non-null with no
 * default, so each must be supplied.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class IdBean(
    val aliAppId: String,
    val aliAppPrivateKey: String,
    val aliAppPublickKey: String,
    val appDesc: String,
    val appId: Int,
    val packageName: String,
    val qqAppId: String,
    val qqKey: String,
    val sortId: Int,
    val wechatAppId: String,
    val wechatAppSercet: String,
    val wechatKey: String,
    val wechatMerchantId: String
)
