/*
 * Holds path strings built from the external storage root when the object is first used, and maps
 * the device brand to its system recording folder.
 */
package app.media.storage

import android.os.Build
import android.os.Environment
import java.io.File

/**
 * 通用存储路径工具
 */
object StoragePaths {

    private var externalRoot = Environment.getExternalStorageDirectory().toString()
    var saveVideoPath = "$externalRoot/DCIM/saveVideoPath"
    private var downloadPath =
        "${Environment.getExternalStorageDirectory().toString()}/Download"

    private var netdiskPath = "${Environment.getExternalStorageDirectory().toString()}/BandnNetdisk"
    private var tingshuPath = "${Environment.getExternalStorageDirectory().toString()}/tingshu"
    /**
     * This is computed once at object initialization, so a brand change would not be seen later.
     */
    private var recordingFolder = getRecordingFolder()
    //讨论过标识
    private var hasDiscuss = "HasDiscuss"

    /**
     * 根据设备厂商获取系统录音目录
     */
    fun getRecordingFolder(): String {
        val mFolder = Environment.getExternalStorageDirectory()
        // The brand is compared upper-cased, so "Xiaomi" matches XIAOMI. Samsung, Honor and Huawei
        // share Sounds, and any other brand falls back to the storage root itself.
        return when (Build.BRAND.uppercase()) {
            "SAMSUNG" -> File(mFolder, "Sounds")
            "XIAOMI" -> File(mFolder, "MIUI/sound_recorder")
            "OPPO" -> File(mFolder, "Recordings")
            "VIVO" -> File(mFolder, "Record")
            "HONOR" -> File(mFolder, "Sounds")
            "MEIZU" -> File(mFolder, "Recorder")
            "HUAWEI" -> File(mFolder, "Sounds")
            else -> File(mFolder, "")
        }.path
    }
}
