/*
 * Handles a view intent by copying the shared content into public storage and then moving on to
 * the main screen. initData shows a loading dialog and hands the work to a single-thread executor.
 * On that thread, saveSharedFile names the file from the URI path, picks the Music or DCIM folder,
 * and copies the bytes with copyStream. The new file is then media-scanned, and after a short
 * delay the main activity is opened. Any exception posts a hint dialog to the main thread, and
 * dismissing it opens the main activity.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import app.time.MediaScanner
import com.solvatec.speechtotext.MainActivity
import com.solvatec.speechtotext.databinding.ActivityThirdPartyBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import media.MediaQuery
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThirdPartyActivity : BaseActivityKt<ActivityThirdPartyBinding>() {
    /**
     * Created in initViews and dereferenced with !! in initData, so initViews has to run first.
     */
    private var executor: ExecutorService? = null
    private val hintDialog: HintDialog by lazy {
        HintDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Copies the shared content into the public Music or DCIM folder and returns the new file's path
    private fun saveSharedFile(context: Context, uri: Uri): String {
        val contentResolver = context.contentResolver
        // Uses the lower-cased last segment of the URI path, so "/x/Song.MP3" becomes
        // "文件分享_song.mp3". A path without a slash leaves only the prefix.
        val mediaName = "文件分享_" + getFileName(
            uri.path!!.lowercase(Locale.getDefault())
        )
        // Names that MediaQuery recognises as audio go to Music; everything else goes to DCIM.
        val directory: String =
            if (MediaQuery.isAudioFile(mediaName)) {
                Environment.DIRECTORY_MUSIC
            } else {
                Environment.DIRECTORY_DCIM
            }
        val file = File(Environment.getExternalStoragePublicDirectory(directory), mediaName)
        // A null stream throws here, and the catch block in initData reports it as a read failure.
        contentResolver.openInputStream(uri)!!.use { inputStream ->
            FileOutputStream(file).use { outputStream -> copyStream(inputStream, outputStream) }
        }
        return file.absolutePath
    }

    /**
     * Returns the text after the last slash, for example "a/b.mp4" gives "b.mp4". Returns "" for
     * empty input or input with no slash.
     */
    private fun getFileName(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return ""
        }
        val lastIndexOf = str.lastIndexOf("/")
        return if (lastIndexOf != -1) {
            str.substring(lastIndexOf + 1)
        } else ""
    }

    fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        val buffer: ByteArray = ByteArray(1024 * 1024)
        var bytesRead: Int ;
        // Reads 1 MiB chunks until read returns -1, writing only the bytesRead bytes of each
        // chunk.
        while ((inputStream.read(buffer).also { bytesRead = it }) >= 0) {
            outputStream.write(buffer,0,bytesRead)
        }
        outputStream.flush()
        inputStream.close()
        outputStream.close()
        dismissLoading()
    }

    override fun initListeners() {

    }

    override fun initViews() {
        executor = Executors.newSingleThreadExecutor()
    }

    override fun initData() {
        val action = intent.action
        // Any other action leaves the activity open with no navigation.
        if (Intent.ACTION_VIEW == action) {
            showLoading("文件读取中...")
            executor!!.submit {
                try {
                    val data = intent.getData()
                    val path: String = saveSharedFile(this@ThirdPartyActivity, data!!)
                    MediaScanner(this@ThirdPartyActivity, path) {}
                    // Posting to the view moves navigation back to the main thread, 500 ms after
                    // the scan is started.
                    binding.splashContainer.postDelayed({
                        openMainActivity(this@ThirdPartyActivity)
                    }, 500)
                } catch (e: Exception) {
                    // The share could not be read or copied: say so, then go on to the main screen.
                    binding.splashContainer.post {
                        dismissLoading()
                        hintDialog.setOnDismissListener { openMainActivity(this@ThirdPartyActivity) }
                        hintDialog.showMessage("文件读取失败！")
                    }
                }
            }
            // The task already submitted still runs, but the executor accepts no further work.
            executor!!.shutdown()
        }
    }

    private fun openMainActivity(activity: ThirdPartyActivity) {
        // Finishing this activity keeps it out of the back stack behind MainActivity.
        dismissLoading()

        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

}
