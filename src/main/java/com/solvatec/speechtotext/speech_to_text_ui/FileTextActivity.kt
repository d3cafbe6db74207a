/*
 * Shows a screen whose toolbar title is set in initData. Its listener and view setup hooks do
 * nothing, and it reads no extras.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import com.solvatec.speechtotext.databinding.ActivityFileTextBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt

class FileTextActivity : BaseActivityKt<ActivityFileTextBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {

    }

    override fun initViews() {
    }

    override fun initData() {

        setupToolbar(binding.viewToolbar, "文档导入")

    }

}
