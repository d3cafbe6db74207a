// Stand-in for Baidu's OCR SDK entry point (com.baidu.ocr.sdk.OCR), not served here: the access
// token is a local one, and general text recognition hands the image to Debian's tesseract
// (eng and chi_sim data) on a worker thread and answers the recognised lines.
package com.baidu.ocr.sdk

import android.content.Context
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.baidu.ocr.sdk.model.WordSimple
import java.util.UUID
import java.util.concurrent.TimeUnit

class OCR private constructor() {

    companion object {
        private val instance = OCR()

        @JvmStatic
        fun getInstance(context: Context?): OCR = instance
    }

    fun initAccessToken(listener: OnResultListener<AccessToken>, context: Context) {
        // Answers at once on the caller's thread with a random token and never fails, unlike the
        // SDK, which requests one from Baidu's service.
        listener.onResult(AccessToken(UUID.randomUUID().toString().replace("-", "")))
    }

    fun recognizeGeneralBasic(params: GeneralBasicParams, listener: OnResultListener<GeneralResult>) {
        Thread {
            val file = params.imageFile
            if (file == null || !file.isFile) {
                listener.onError(OCRError(OCRError.ErrorCode.IMAGE_NOT_FOUND, "image file not found"))
                return@Thread
            }
            // Any language type other than ENG runs as Chinese plus English.
            val language = when (params.languageType) {
                GeneralBasicParams.ENGLISH -> "eng"
                else -> "chi_sim+eng"
            }
            try {
                val process = ProcessBuilder("tesseract", file.absolutePath, "stdout", "-l", language)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start()
                val lines = process.inputStream.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
                if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                    listener.onError(OCRError(OCRError.ErrorCode.SERVICE_ERROR, "recognition failed"))
                } else {
                    listener.onResult(GeneralResult(lines.map { WordSimple(it) }))
                }
            } catch (e: Exception) {
                listener.onError(OCRError(OCRError.ErrorCode.SERVICE_ERROR, e.message ?: "recognition failed"))
            }
        }.start()
    }
}
