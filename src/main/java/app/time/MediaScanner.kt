/*
 * Has the system media scanner scan one file: construction connects, the connected callback scans
 * its absolute path, and completion disconnects then notifies the listener.
 */
package app.time

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * 媒体扫描器。
 *
 * 用于让系统媒体库扫描指定文件。
 */
class MediaScanner(
    context: Context?,
    path: String?,
    private val listener: ScanListener,
) : MediaScannerConnection.MediaScannerConnectionClient {

    /** 扫描完成回调。 */
    fun interface ScanListener {
        /** 文件已扫描完成。 */
        fun onScanFinished()
    }

    private val connection: MediaScannerConnection = MediaScannerConnection(context, this)
    private val file: File = File(path)

    /**
     * Placed after both field initializers, so connection and file exist before connect can call
     * back.
     */
    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(file.absolutePath, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection.disconnect()
        listener.onScanFinished()
    }
}
