// Stand-in for Baidu's OCR SDK error type (com.baidu.ocr.sdk.exception.OCRError), not served here.
package com.baidu.ocr.sdk.exception

class OCRError(val errorCode: Int, message: String) : Exception(message) {
    object ErrorCode {
        const val SERVICE_ERROR = 283505
        const val IMAGE_NOT_FOUND = 283507
    }
}
