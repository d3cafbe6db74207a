/*
 * Takes a typed audio address, checks it, and sends it for online transcription once the stored
 * user state allows it. The btSure listener first checks that the input is non-empty and ends with
 * a known audio extension. It then reads USER_STATES from MmkvStore: a not-logged-in state opens
 * LoginActivity, a VIP state calls uploadAudio, and any other value constructs a MediaVipDialog.
 * uploadAudio submits the address through ApiManager, opens TextListActivity on success and shows
 * the server message on failure. initViews shows a banner only when AdQuota reports adverts
 * enabled.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.solvatec.speechtotext.databinding.ActivityAudioOnlineBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.CreateBean
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.MediaVipDialog
import app.media.storage.AdQuota
import app.time.FileHelper
import app.time.MmkvStore
import ads.AdManager

class AudioOnlineActivity : BaseActivityKt<ActivityAudioOnlineBinding>() {

    /**
     * Created lazily on the first message and then reused for every validation and upload-failure
     * hint on this screen.
     */
    private val hintDialog by lazy {
        HintDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {
        binding.btSure.setOnClickListener {
            // The checks run in order: empty input, then the extension, then the login state, so
            // only a well-formed address ever reaches the user-state lookup.
            if (binding.inputText.text.isNullOrEmpty()) {
                hintDialog.showMessage("请先上传地址！")
            } else if (!isAudioFileName(binding.inputText.text.toString())) {
                hintDialog.showMessage("请输入正确的地址！")
            } else {
                // A missing USER_STATES key defaults to USER_STATES_NOTLOGIN, so a user with no
                // stored state is sent to login; any value other than NOT_LOGIN or VIP falls
                // through to the last branch.
                if(MmkvStore.getString("USER_STATES","USER_STATES_NOTLOGIN").toString() == "USER_STATES_NOTLOGIN"){
                    val intent = Intent(this, LoginActivity::class.java).apply {
                        putExtras(bundleOf())
                    }
                    startActivity(intent)
                }else if(MmkvStore.getString("USER_STATES","USER_STATES_NOTLOGIN").toString() == "USER_STATES_VIP"){
                    uploadAudio()
                }else{
                    MediaVipDialog(this)
                }
            }
        }

    }

    override fun initViews() {
        if(AdQuota.isAdvertEnabled()){
            AdManager.showBanner(this, this, binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "在线音频转文字")
    }

    /**
     * Only the end of the whole string is compared, and the comparison is case-sensitive:
     * "song.mp3" passes, while "song.MP3" and "song.mp3?x=1" fail.
     */
    private fun isAudioFileName(fileName: String): Boolean {
        return fileName.endsWith(".mp3") ||
                fileName.endsWith(".wav") ||
                fileName.endsWith(".pcm") ||
                fileName.endsWith(".m4a") ||
                fileName.endsWith(".amr")
    }

    private fun uploadAudio() {
        // Each path through the observer below calls dismissLoading, so the indicator shown here
        // is cleared on both success and failure.
        showLoading("正在处理中...")
        val user = MmkvStore.getStore()?.decodeParcelable<LoginBean>("USER_BEAN", LoginBean::class.java)
        val memberId = user?.memberId.toString()
        // The activity is the lifecycle owner of the observation; FileHelper derives the file name
        // from the address, and the full address is passed as the third argument.
        ApiManager.asrCreateByExternal(FileHelper.getFileName(binding.inputText.text.toString()),memberId,binding.inputText.text.toString()).observe(this,object : ApiObserver<CreateBean>() {
            override fun onFailure(code: Int, message: String) {
                dismissLoading()
                hintDialog.showMessage("上传失败~${message}")
            }

            override fun onSuccess(response: ApiResponse<CreateBean>?) {
                dismissLoading()
                val intent = Intent(this@AudioOnlineActivity, TextListActivity::class.java).apply {
                    putExtras(bundleOf())
                }
                startActivity(intent)
                // Finishing here means that going back from the text list skips this input form.
                finish()
            }
        })
    }
}
