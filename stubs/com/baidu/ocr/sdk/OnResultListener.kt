// Stand-in for Baidu's OCR SDK result callback (com.baidu.ocr.sdk.OnResultListener), not served here.
package com.baidu.ocr.sdk

import com.baidu.ocr.sdk.exception.OCRError

interface OnResultListener<T> {
    fun onResult(result: T)
    fun onError(error: OCRError)
}
