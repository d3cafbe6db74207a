package com.solvatec.speechtotext.speech_to_text_ui

import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken

/**
 * AccessTokenListener
 *
 * 实现 OnResultListener<AccessToken>，用于处理百度 OCR Token 的结果或错误。
 */
class AccessTokenListener : OnResultListener<AccessToken> {

    /**
     * 当 Token 获取成功时调用。
     *
     * @param accessToken 返回的访问令牌对象
     */
    override fun onResult(accessToken: AccessToken) {
        // Success is forwarded to onAccessToken, which only reads the token and keeps nothing.
        onAccessToken(accessToken)
    }

    /**
     * 读取 token 字符串。
     */
    fun onAccessToken(accessToken: AccessToken) {
        // The value is read and then discarded; nothing here stores it.
        accessToken.accessToken
    }

    /**
     * 当 Token 获取失败时调用。
     *
     * @param error 返回的错误信息
     */
    override fun onError(error: OCRError) {
        // Errors are only printed; no retry is made and the caller is not told.
        error.printStackTrace()
    }
}
