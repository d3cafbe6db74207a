/*
 * Shows the app version, opens the agreement screen in either of two modes, and logs out. Logout
 * removes the stored user, sets the not-logged-in state, logs out of the Tencent client when one
 * exists, and announces LOGIN_EDIT on the bus before closing.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import ads.AdManager
import app.media.storage.AdQuota
import app.time.MmkvStore
import app.time.NavigationHelper
import com.solvatec.speechtotext.databinding.ActivitySetBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus

/**
 * 设置：用户协议、隐私政策、版本号与退出登录。
 */
class SetActivity : BaseActivityKt<ActivitySetBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        setupToolbar(binding.toolbar, "设置")
        if (AdQuota.isAdvertEnabled()) {
            AdManager.showBanner(this, this, binding.viewAd)
        }
    }

    override fun initData() {
        // The version name is shown with a V prefix, for example V1.2.
        binding.viewCode.text = "V" + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun initListeners() {
        binding.viewYH.setOnClickListener {
            NavigationHelper.startActivity<AgreementActivity>(this, "INTENT_TAG" to "INTENT_DEAL")
        }
        binding.viewYS.setOnClickListener {
            NavigationHelper.startActivity<AgreementActivity>(this, "INTENT_TAG" to "INTENT_POLICY")
        }
        binding.viewTC.setOnClickListener { logout() }
    }

    // 退出登录：与 VipActivity.pay 中的重置相同
    private fun logout() {
        MmkvStore.getStore()?.removeValueForKey("USER_BEAN")
        MmkvStore.put("USER_STATES", "USER_STATES_NOTLOGIN")
        // The safe call skips the logout when no Tencent client exists.
        BaseApplication.tencent?.logout(this)
        // setStickyData is a plain send. Screens such as PersonActivity still receive it because
        // they subscribed before it was sent.
        LiveDataBus.with<String>("LOGIN_EDIT").setStickyData("LOGIN_EDIT")
        finish()
    }
}
