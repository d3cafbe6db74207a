package com.solvatec.speechtotext.speech_to_text_Bean

/**
 *  app的配置类
 */
data class AppInfo(
    val aBoolean: Boolean,
    val aBooleanAd: Boolean,
    val aBooleanAgreement: Boolean,
    val aBooleanForceUpdate: Boolean,
    val aBooleanView: Boolean,
    val aBooleanVip: Boolean,
    val appId: Int,
    val forceUpdateDesc: Boolean,
    val functionName: String,
    val packageName: String,
    val versionNumber: String
)
