/*
 * Once permission is granted, shows a loading message and opens the OCR camera, which writes its
 * photo to a cache file; result code 108 marks the return. If permission is denied, nothing
 * happens.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import com.baidu.ocr.ui.camera.CameraActivity

/**
 * 相机启动回调：权限授予后打开相机
 *
 * @param activity TextPhotoActivity 实例
 */
class CameraLaunchCallback(private val activity: TextPhotoActivity) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            activity.showLoading("\u6b63\u5728\u5904\u7406\u4e2d...")
            // The file name is fixed, so each new photo overwrites the previous one.
            activity.imagePath = activity.cacheDir.absolutePath + "/999.png"

            val cameraIntent = Intent(activity, CameraActivity::class.java).apply {
                putExtra("outputFilePath", activity.imagePath)
                putExtra("contentType", "general")
            }
            activity.startActivityForResult(cameraIntent, 108)
        }
    }
}
