/*
 * Shows the text recognised from an audio file, replays that audio and exports or copies the text.
 * initViews takes the QueryBean_oss and audio path from the Intent and fills the editable box from
 * the first task's result. initData creates the AudioPlayer that the play button, both export
 * buttons and the completion listener dereference with !!, so it must exist before any of them
 * runs. Exports and copies use the box's current text, user edits included.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.media.storage.MediaSaver
import utils.AudioPlayer
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityTextBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.QueryBean_oss
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import java.io.File
import java.io.FileOutputStream

class TextActivity : BaseActivityKt<ActivityTextBinding>() {
    private val hintDialog by lazy {
        HintDialog(this)
    }

    private var queryBean: QueryBean_oss? = null

    private var player: AudioPlayer? = null
    private var path: String? = ""
    private var name: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback so audio does not continue after the screen closes.
        player?.stop()
    }

    override fun initListeners() {
        binding.viewPlay.setOnClickListener { v: View -> togglePlay(v) }
        binding.viewTxt.setOnClickListener { v: View -> saveAsTxt(v) }
        binding.viewWorld.setOnClickListener { v: View -> saveAsDoc(v) }
        binding.viewCopy.setOnClickListener { v: View -> copyText(v) }
    }

    override fun initViews() {
        // BEAN is required: a missing extra fails this non-null cast and throws here.
        queryBean = intent.getSerializableExtra("BEAN") as QueryBean_oss
        path = intent.getStringExtra("PATH")
        name = intent.getStringExtra("NAME")

        // Only the first task is read, and its result parts are joined with no separator, e.g.
        // ["Hello ", "world"] becomes "Hello world".
        var data = ""
        (queryBean?.tasks_info?.get(0)?.task_result?.result as List<String>).forEach {
            data += it
        }
        binding.inputText.setText(data)
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "转换结果")

        player = AudioPlayer.create()
        player!!.setOnCompletionListener { mp -> onPlaybackComplete(mp) }
    }

    private fun togglePlay(view: View) {
        try {
            // Pausing sets the text_stop icon and starting sets text_play; the export buttons and
            // onPlaybackComplete also reset it to text_stop when they pause.
            if (player!!.isPlaying()) {
                player!!.pause()
                binding.imPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.text_stop
                    )
                )
            } else {
                player!!.play(path)
                binding.imPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.text_play
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the player lands here, so every playback failure shows the
            // file-not-found message.
            hintDialog.showMessage("文件不存在！")
        }
    }

    private fun saveAsTxt(view: View) {
        // Playback is paused and the icon reset before exporting, the same state
        // onPlaybackComplete leaves.
        if (player!!.isPlaying()) {
            player!!.pause()
            binding.imPlay.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.text_stop
                )
            )
        }
        exportFile(binding.inputText.getText().toString(), ".txt")
    }

    private fun saveAsDoc(view: View) {
        if (player!!.isPlaying()) {
            player!!.pause()
            binding.imPlay.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.text_stop
                )
            )
        }
        exportFile(binding.inputText.getText().toString(), ".doc")
    }

    private fun copyText(view: View) {
        copyToClipboard()
    }

    /**
     * Runs when the audio reaches its end and leaves the button showing text_stop, as a manual
     * pause does.
     */
    private fun onPlaybackComplete(mp: MediaPlayer) {
        player!!.pause()
        binding.imPlay.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.mipmap.text_stop
            )
        )
    }

    /**
     * Save text to a file and share it via the system share sheet.
     */
    private fun exportFile(text: String, suffix: String) {
        // Parent directories are created when absent. A failure is logged and reported, and nothing
        // is shared.
        val filePath = MediaSaver.saveFileWithTimestamp(this, suffix, "")
        try {
            val file = File(filePath)
            if (!file.exists()) {
                File(file.parent).mkdirs()
                file.createNewFile()
            }
            // toByteArray uses UTF-8, so the .doc export holds the same plain UTF-8 text as the
            // .txt one, only under another extension.
            FileOutputStream(file).use { fos -> fos.write(text.toByteArray()) }
            // Sharing starts only after the write completes; an exception from shareFile is caught
            // by the same handler and reported as an export failure.
            shareFile(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            hintDialog.showMessage("导出失败,请稍后重试！")
        }
    }

    private fun shareFile(filePath: String) {
        val share = Intent(Intent.ACTION_SEND)
        // The authority is the package name plus .fileprovider. If no such provider is declared or
        // the file lies outside its configured paths, getUriForFile throws
        // IllegalArgumentException, which exportFile catches.
        val uri = FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".fileprovider",
            File(filePath)
        )
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "*/*"
        startActivity(Intent.createChooser(share, "分享到"))
    }

    private fun copyToClipboard() {
        val clipboard = getSystemService(
            CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The copied text is trimmed of leading and trailing whitespace.
        val clip = ClipData.newPlainText("Label", binding.inputText.getText().toString().trim())
        clipboard.setPrimaryClip(clip)
        hintDialog.showMessage("成功复制到剪切板!")
    }
}
