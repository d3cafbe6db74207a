/*
 * Runs the OCR SDK's general basic recognition on an image file and delivers the text through
 * Callback. recognize builds the request and passes a listener to the SDK. The listener joins the
 * recognised entries and posts the text to the shared main-thread Handler, so Callback.onResult
 * runs on the main thread. On failure the listener only prints the error, and the callback is not
 * called.
 */
package app.ocr

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import java.io.File

/**
 * 通用文字识别：把图片交给 OCR SDK，识别出的各行文字以换行连接，在主线程回调。
 */
object OcrHelper {

    interface Callback {
        fun onResult(text: String?)
    }

    /**
     * Shared by every call, because all results go to the one main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun recognize(context: Context, imagePath: String, callback: Callback) {
        val params = GeneralBasicParams().apply {
            imageFile = File(imagePath)
            // The recognition language is fixed to mixed Chinese and English whatever the image
            // holds.
            languageType = GeneralBasicParams.CHINESE_ENGLISH
        }
        OCR.getInstance(context).recognizeGeneralBasic(params, object : OnResultListener<GeneralResult> {
            override fun onResult(result: GeneralResult) {
                // Each entry's words becomes one line; an empty word list gives an empty string,
                // not null.
                val text = result.wordList.joinToString("\n") { it.words }
                mainHandler.post { callback.onResult(text) }
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
            }
        })
    }
}
