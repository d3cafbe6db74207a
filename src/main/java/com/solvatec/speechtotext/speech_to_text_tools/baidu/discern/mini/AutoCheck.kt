package com.solvatec.speechtotext.speech_to_text_tools.baidu.discern.mini

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler

/**
 * Checks, off the main thread, what recognition needs: permissions and the language id
 * in the params. Posts itself to the handler as message 100 when done; obtainErrorMessage lists the problems.
 */
class AutoCheck(private val context: Context, private val handler: Handler, private val enableOffline: Boolean) {
    private val errors = ArrayList<String>()

    fun setParams(params: Map<String, Any>) {
        // Each call starts its own thread. Message 100 is sent only after check finishes, so the
        // handler reads complete results.
        Thread {
            synchronized(this) { check(params) }
            handler.sendMessage(handler.obtainMessage(100, this))
        }.start()
    }

    private fun check(params: Map<String, Any>) {
        // In offline mode only recording is required. Otherwise INTERNET is needed too.
        val permissions = if (enableOffline) listOf(Manifest.permission.RECORD_AUDIO)
        else listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET)
        for (p in permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) errors.add("缺少权限：$p")
        }
        // A missing pid or a non-Int pid counts as 0 and is reported as invalid.
        if ((params["pid"] as? Int ?: 0) <= 0) errors.add("识别语种 pid 无效")
    }

    fun obtainErrorMessage(): String = errors.joinToString("\n")
}
