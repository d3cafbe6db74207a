// Stand-in for Baidu's OCR camera screen (com.baidu.ocr.ui.camera.CameraActivity), a device and
// not rebuilt: answers RESULT_OK when a picture is at outputFilePath, RESULT_CANCELED when none.
package com.baidu.ocr.ui.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.File

class CameraActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("outputFilePath")
        val taken = path != null && File(path).let { it.isFile && it.length() > 0 }
        setResult(if (taken) RESULT_OK else RESULT_CANCELED, Intent().putExtra("contentType", intent.getStringExtra("contentType")))
        // Shows no camera preview, unlike Baidu's screen.
        finish()
    }
}
