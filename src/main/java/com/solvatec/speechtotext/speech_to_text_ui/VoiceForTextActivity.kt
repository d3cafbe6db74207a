/*
 * Provides a speech-to-text screen. initViews builds the SpeechRecognizer with a listener that
 * posts status messages to a Handler, and handleRecognitionMessage turns those messages into state
 * changes and appends recognised text. The state field decides whether the play button starts or
 * stops recognition, and the copy, restart and language actions force it to STOPPED. Play and
 * language clicks are first checked against the AdQuota counter "TAG_Text_VOICE". speechRecognizer
 * is assigned only in initViews, so each !! use relies on that having run before any click or back
 * press.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.media.storage.AdQuota
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityVoiceForTextBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_tools.baidu.discern.mini.AutoCheck
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import java.util.Objects
import textview.TextViewUtils
import recognition.OfflineParamsProvider
import recognition.RecognizerConfig
import recognizer.SpeechRecognizer
import listener.RecognizerListener
import listener.RecognizerListener.Companion.STATUS_FINISHED
import listener.RecognizerListener.Companion.STATUS_LONG_SPEECH_FINISHED
import listener.RecognizerListener.Companion.STATUS_NONE
import listener.RecognizerListener.Companion.STATUS_READY
import listener.RecognizerListener.Companion.STATUS_RECOGNITION
import listener.RecognizerListener.Companion.STATUS_SPEAKING
import listener.RecognizerListener.Companion.STATUS_STOPPED
import listener.RecognizerListener.Companion.STATUS_WAITING_READY

/**
 * 语音识别文字页面
 */
open class VoiceForTextActivity : BaseActivityKt<ActivityVoiceForTextBinding>() {
    /**
     * Created on first use, which happens when a copy attempt needs to show a result.
     */
    private val hintDialog by lazy {
        HintDialog(this)
    }
    private lateinit var handler: Handler
    private var recognizerConfig: RecognizerConfig? = null
    /**
     * Holds the last recognizer status, either taken from a listener message or set here;
     * togglePlayState branches only on this value.
     */
    private var state = STATUS_NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // Handler() with no arguments binds to the calling thread's Looper, so
        // handleRecognitionMessage and its view updates run on the thread that called initViews.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                handleRecognitionMessage(msg)
            }
        }
        val recListener: RecognizerListener = RecognizerListener(handler)
        speechRecognizer = SpeechRecognizer(this, recListener)
        val params = OfflineParamsProvider.fetchOfflineParams()
        // Offline parameters are set once here; startRecognition passes its own parameter map on
        // every start.
        speechRecognizer!!.setParams(params)
    }

    override fun initData() {
        setupRecognizerToolbar(binding.toolbar, "语音识别")
        recognizerConfig = RecognizerConfig()
        TextViewUtils.setup(binding.txtResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call keeps this from throwing when initViews never assigned the recognizer.
        speechRecognizer?.release()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        speechRecognizer!!.release()
    }

    override fun initListeners() {
        binding.rlVoiceReplay.setOnClickListener { onReplayClick(it) }
        binding.tvLanguage.setOnClickListener { onLanguageClick(it) }
        binding.rlPlay.setOnClickListener { onPlayClick(it) }
        binding.rlTextCopy.setOnClickListener { onCopyClick(it) }
    }

    private fun onBackClick(view: View) {
        speechRecognizer!!.release()
        finish()
    }

    private fun onReplayClick(view: View) {
        // Nothing is cleared here; the reset only happens if the user confirms, in
        // ConfirmRestartListener.onConfirm.
        ConfirmDialog(this, ConfirmRestartListener(this)).updateContent("温馨提示", "重新识别将会清空之前识别的内容！", "确认")
    }

    private fun onLanguageClick(view: View) {
        // 用户次数限制
        if (AdQuota.isLimitReached("TAG_Text_VOICE")) {
            ShowVipDialog(this, "TAG_Text_VOICE")
        }else{
            showLanguageDialog()
            AdQuota.adjustCount("TAG_Text_VOICE")
        }
    }

    private fun onPlayClick(view: View) {
        // 用户次数限制
        if (AdQuota.isLimitReached("TAG_Text_VOICE")) {
            ShowVipDialog(this, "TAG_Text_VOICE")
        }else{
            togglePlayState()
            AdQuota.adjustCount("TAG_Text_VOICE")
        }
    }

    private fun onCopyClick(view: View) {
        // Recognition is stopped first so that no result is appended while the text is copied;
        // with state set to STOPPED, the next play tap resumes recognition.
        speechRecognizer!!.stop()
        state = STATUS_STOPPED
        binding.tvTime.text = "继续识别"
        binding.imPlay.setImageDrawable(getDrawable(R.mipmap.text_stop))
        // The text is trimmed before the check, so a result that holds only whitespace counts as
        // empty and nothing is copied.
        if(TextUtils.isEmpty(binding.txtResult.text.toString().trim())){
            hintDialog.showMessage("未识别到文字！")
        }else{
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", binding.txtResult.text.toString().trim())
            clipboard.setPrimaryClip(clip)
            hintDialog.showMessage("成功复制到剪切板！")
        }
    }

    /**
     * A nested (not inner) class that reaches the activity's private recognizer and state through
     * the reference it is given. The label is set to "start" rather than "continue" because the
     * earlier result is wiped.
     */
    class ConfirmRestartListener(private val activity: VoiceForTextActivity) : ConfirmDialog.ConfirmListener {
        override fun onConfirm(data: Any?) {
            activity.speechRecognizer!!.stop()
            activity.state = STATUS_STOPPED
            activity.binding.tvTime.text = "开始识别"
            activity.binding.txtResult.setText("")
            activity.binding.imPlay.setImageDrawable(activity.getDrawable(R.mipmap.text_stop))
        }
        override fun onClose(data: Any?) {}
    }

    /**
     *识别语种
     */
    private var languagePid = 1537
    private var languageIndex = 0
    /**
     * Any running recognition is stopped before the dialog opens; if the dialog is dismissed
     * without a choice, state stays STOPPED and the label reads "continue".
     */
    open fun showLanguageDialog() {
        state = STATUS_STOPPED
        speechRecognizer!!.stop()
        binding.tvTime.text = "继续识别"
        binding.imPlay.setImageDrawable(getDrawable(R.mipmap.text_stop))

        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle("请选择识别语种")
            val languages = arrayOf("普通话", "英语", "粤语", "四川话")
            // Example: tapping index 2 sets languagePid to 1637 and languageIndex to 2, shows
            // languages[2] on the button, and restarts recognition. The pid has to be set before
            // startRecognition because that method reads it.
            setSingleChoiceItems(languages, languageIndex) { dialog, which ->
                when (which) {
                    0 -> languagePid = 1537
                    1 -> languagePid = 1737
                    2 -> languagePid = 1637
                    3 -> languagePid = 1837
                }
                languageIndex = which
                binding.tvLanguage.text = languages[which]
                startRecognition()
                // WAITING_READY is set right after start; later listener messages overwrite it
                // with READY, SPEAKING and so on.
                state = STATUS_WAITING_READY
                binding.tvTime.text = "语音识别中..."
                binding.imPlay.setImageDrawable(getDrawable(R.mipmap.text_play))
                dialog.dismiss()
            }
        }
        builder.show()
    }

    open fun togglePlayState() {
        // The when has no else branch, so a status outside both lists makes a tap do nothing.
        // Example: after a FINISHED message, state is FINISHED, so the next tap stops recognition
        // instead of starting it again.
        when (state) {
            STATUS_NONE, STATUS_LONG_SPEECH_FINISHED, STATUS_STOPPED -> {
                startRecognition()
                state = STATUS_WAITING_READY
                binding.tvTime.text = "语音识别中..."
                binding.imPlay.setImageDrawable(getDrawable(R.mipmap.text_play))
            }
            STATUS_READY, STATUS_SPEAKING, STATUS_RECOGNITION, STATUS_FINISHED, STATUS_WAITING_READY -> {
                speechRecognizer!!.stop()
                state = STATUS_STOPPED
                binding.tvTime.text = "继续识别"
                binding.imPlay.setImageDrawable(getDrawable(R.mipmap.text_stop))
            }
        }
    }

    open fun startRecognition() {
        // The map is built fresh on each start, so a languagePid chosen in the dialog takes effect
        // on the next start.
        val params: MutableMap<String, Any> = HashMap()
        params["sound_start"] = R.raw.bdspeech_recognition_start
        params["sound_end"] = R.raw.bdspeech_speech_end
        params["sound_success"] = R.raw.bdspeech_recognition_success
        params["sound_error"] = R.raw.bdspeech_recognition_error
        params["sound_cancel"] = R.raw.bdspeech_recognition_cancel
        params["vad.endpoint-timeout"] = 0
        params["pid"] = languagePid
        params["accept-audio-data"] = false
        // AutoCheck is given the same map before the recognizer starts; AutoCheckHandler reacts
        // only to its message with what 100.
        val autoCheck = AutoCheck(applicationContext, AutoCheckHandler(), true)
        autoCheck.setParams(params)
        speechRecognizer!!.start(params)
    }

    /**
     *识别回掉
     */
    protected open fun handleRecognitionMessage(msg: Message) {
        when (msg.what) {
            // These statuses only update state. Messages for WAITING_READY, STOPPED or
            // LONG_SPEECH_FINISHED fall into else, so state keeps whatever value was set here
            // locally.
            STATUS_NONE, STATUS_READY, STATUS_SPEAKING, STATUS_RECOGNITION -> state = msg.what
            STATUS_FINISHED -> {
                // Text is appended only when arg2 is 1. trim removes leading and trailing
                // characters up to and including space, which covers control characters. Results
                // are joined with no separator, so "ab" followed by "cd" shows "abcd".
                if (msg.arg2 == 1) {
                    binding.txtResult.append(msg.obj.toString().trim { it <= ' ' })
                }
                state = msg.what
            }
            else -> {}
        }
    }

    class AutoCheckHandler : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) {
                val autoCheck = msg.obj as AutoCheck
                // obtainErrorMessage is called while holding the AutoCheck instance's monitor.
                synchronized(autoCheck) {
                    autoCheck.obtainErrorMessage()
                }
            }
        }
    }

    private var speechRecognizer: SpeechRecognizer? = null

    open fun setupRecognizerToolbar(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        // requireNonNull throws if setSupportActionBar left no action bar. The navigation icon
        // leads to onBackClick, which releases the recognizer and then finishes.
        Objects.requireNonNull(supportActionBar)!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.toorbar_back)
        toolbar.setNavigationOnClickListener { view -> onBackClick(view) }
    }
}
