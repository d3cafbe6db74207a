// Stand-in for Baidu's OCR SDK general recognition request and result (com.baidu.ocr.sdk.model),
// not served here: the image file and language, and the recognised lines.
package com.baidu.ocr.sdk.model

import java.io.File

class GeneralBasicParams {
    var imageFile: File? = null
    var languageType: String = CHINESE_ENGLISH

    companion object {
        const val CHINESE_ENGLISH = "CHN_ENG"
        const val ENGLISH = "ENG"
    }
}

class WordSimple(val words: String)

class GeneralResult(val wordList: List<WordSimple>)
