/*
 * Feedback screen whose submit button rejects blank input, otherwise shows a loading message for
 * one second inside lifecycleScope and then a thank-you hint. The entered text is not read beyond
 * the blank check.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solvatec.speechtotext.databinding.ActivityIdeaBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdeaActivity : BaseActivityKt<ActivityIdeaBinding>() {

    private val hintDialog by lazy { HintDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {
        binding.viewSubmit.setOnClickListener {
            // isNullOrBlank also treats whitespace-only input as empty.
            if (binding.viewFeed.text.isNullOrBlank()) {
                hintDialog.showMessage("请输入您的建议！")
            } else {
                showLoading("意见提交中...")
                // Runs in lifecycleScope, so the delay is cancelled if the activity is destroyed
                // and the dismiss and hint never run on it.
                lifecycleScope.launch {
                    delay(1000)
                    dismissLoading()
                    hintDialog.showMessage("感谢您的建议！")
                }
            }
        }
    }

    override fun initViews() {
        setupToolbar(binding.toolbar, "意见反馈")
    }

    override fun initData() {}
}
