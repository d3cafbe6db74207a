/*
 * Shows the user's avatar, ID and VIP state read from MMKV, and routes taps to the VIP, works,
 * transcript list, feedback and settings screens. showUserInfo runs from initData and again on
 * each of three bus events. Because those subscriptions are non-sticky, only events sent after
 * this screen subscribes repaint it. A LOGIN_EDIT sent by SetActivity while this screen is in the
 * back stack is delivered when it becomes active again.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import ads.AdManager
import app.media.storage.AdQuota
import app.time.MmkvStore
import app.time.NavigationHelper
import app.time.TimeFormatter
import coil.load
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityPersonBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus

/**
 * 个人中心：用户信息、会员状态，以及作品、转写记录、意见反馈和设置的入口。
 */
class PersonActivity : BaseActivityKt<ActivityPersonBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // The banner is only requested when AdQuota allows ads.
        if (AdQuota.isAdvertEnabled()) {
            AdManager.showBanner(this, this, binding.viewAd)
        }
        observeLiveDataBus()
    }

    override fun initData() {
        showUserInfo()
    }

    override fun initListeners() {
        binding.viewBack.setOnClickListener { finish() }
        binding.viewPersonImg.setOnClickListener { onPersonClick() }
        binding.viewPersonName.setOnClickListener { onPersonClick() }
        binding.viewVip.setOnClickListener { NavigationHelper.startActivity<VipActivity>(this) }
        binding.viewWorks.setOnClickListener { NavigationHelper.startActivity<WorkActivity>(this) }
        binding.viewTextList.setOnClickListener { NavigationHelper.startActivity<TextListActivity>(this) }
        binding.viewFeedback.setOnClickListener { NavigationHelper.startActivity<IdeaActivity>(this) }
        binding.viewMore.setOnClickListener { NavigationHelper.startActivity<SetActivity>(this) }
    }

    // 未登录时点击头像或昵称去登录
    private fun onPersonClick() {
        // For a logged-in user, taps on the avatar or name do nothing.
        if (MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") == "USER_STATES_NOTLOGIN") {
            NavigationHelper.startActivity<LoginActivity>(this)
        }
    }

    private fun showUserInfo() {
        // USER_STATES_NOTLOGIN shows the guest view and USER_STATES_VIP adds the VIP texts. Any
        // other value is shown as a logged-in ordinary user.
        val states = MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (states == "USER_STATES_NOTLOGIN") {
            binding.viewPersonImg.setImageResource(R.mipmap.app_icon)
            binding.viewPersonName.text = "点击登录"
        } else {
            // Reads the stored LoginBean. The app icon is the placeholder and the error image.
            // With no stored bean the name text becomes ID:null.
            val user = MmkvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
            binding.viewPersonImg.load(user?.wx?.headimgurl) {
                placeholder(R.mipmap.app_icon)
                error(R.mipmap.app_icon)
            }
            binding.viewPersonName.text = "ID:" + user?.memberId
        }
        if (states == "USER_STATES_VIP") {
            // The expiry is stored as a string. A missing or non-numeric value becomes 0 before
            // formatting, for example "abc" gives 0.
            val time = MmkvStore.getString("USER_VIP_TIME", "0").toLongOrNull() ?: 0L
            binding.viewVipTitle.text = "VIP会员"
            binding.viewVipTime.text = "到期时间：" + TimeFormatter.formatDate(time)
            binding.viewVip.text = "续费会员"
        } else {
            binding.viewVipTitle.text = "普通用户"
            binding.viewVipTime.text = "开通会员，畅享全部功能"
            binding.viewVip.text = "开通会员"
        }
    }

    private fun observeLiveDataBus() {
        // The sent string is ignored; any event on these keys just re-reads MMKV and repaints.
        LiveDataBus.with<String>("LOGIN_SUCCESS_PERSON").observe(this, false) { _: String -> showUserInfo() }
        LiveDataBus.with<String>("PAY_SUCCESS").observe(this, false) { _: String -> showUserInfo() }
        LiveDataBus.with<String>("LOGIN_EDIT").observe(this, false) { _: String -> showUserInfo() }
    }
}
