/*
 * Signs the user in either through an auth request sent via BaseApplication.wxApi, whose code
 * comes back on the "WX_CODE_SUCCESS" bus channel, or by phone number plus a verification code
 * requested from the server. Both success paths show a loading message, wait one second, write the
 * user record and status into MmkvStore, post "LOGIN_SUCCESS" and "LOGIN_SUCCESS_PERSON" events,
 * then finish. The code field is filled by requestCode's response and read by the phone-login
 * click. A 60-second CountDownTimer locks the code button between requests and is cancelled in
 * onDestroy.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import android.os.CountDownTimer
import app.time.MmkvStore
import app.time.StatusBarHelper
import com.solvatec.speechtotext.databinding.ActivityHuaWeiLoginBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.PhoneBean
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.regex.Pattern

class HuaWeiLoginActivity : BaseActivityKt<ActivityHuaWeiLoginBinding>() {

    /**
     * Holds the latest countdown so onDestroy can cancel it; each requestCode call replaces it.
     */
    private var timer: CountDownTimer? = null
    private val hintDialog by lazy { HintDialog(this) }
    /**
     * Server-returned verification code; stays null until a code request succeeds, so the
     * phone-login comparison fails until then.
     */
    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarAppearance(this, false, true)
    }

    override fun onDestroy() {
        // Cancelled before super so pending ticks stop writing to the button once the activity is
        // going away.
        timer?.cancel()
        super.onDestroy()
    }

    override fun initListeners() {
        binding.viewBack.setOnClickListener { finish() }

        binding.viewLogin.setOnClickListener {
            // Shows a hint and sends no request when isWXAppInstalled reports false.
            if (!BaseApplication.wxApi?.isWXAppInstalled!!) {
                hintDialog.showMessage("您还未安装微信客户端！")
                return@setOnClickListener
            }
            // No result returns here; the activity instead waits for a code on the WX_CODE_SUCCESS
            // or WX_CODE_FAIL channel observed in initViews.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            BaseApplication.wxApi?.sendReq(req)
        }

        binding.viewGetCode.setOnClickListener {
            if (isMobile(binding.viewPhone.text.toString())) {
                // Disabled before the request and re-enabled only by the timer's onFinish, so even
                // a failed request keeps the button locked for 60 seconds.
                binding.viewGetCode.isEnabled = false
                requestCode(binding.viewPhone.text.toString())
            } else {
                hintDialog.showMessage("请输入正确的手机号码！")
            }
        }

        binding.viewPhoneLogin.setOnClickListener {
            if (isMobile(binding.viewPhone.text.toString())) {
                // Typed code must equal the stored one exactly, e.g. stored "1234" and typed
                // "1234" proceeds, while " 1234" does not.
                if (binding.viewCode.text.toString() == code) {
                    phoneLogin(binding.viewPhone.text.toString(), binding.viewCode.text.toString())
                } else {
                    hintDialog.showMessage("验证码输入错误！")
                }
            } else {
                hintDialog.showMessage("请输入正确的手机号码！")

            }
        }
    }

    override fun initViews() {
        // Each auth code received here is exchanged for a LoginBean through ApiManager.wxLogin.
        LiveDataBus.with<String>("WX_CODE_SUCCESS").observe<String>(this, false) {
            showLoading("正在登陆中...")
            ApiManager.wxLogin(this, it).observe(this, object : ApiObserver<LoginBean>() {
                override fun onSuccess(response: ApiResponse<LoginBean>?) {
                    showLoading("正在验证中...")
                    // The 1000 ms post keeps the verifying message up for at least one second
                    // before the state is saved and the screen closes.
                    binding.viewLogin.postDelayed({
                        // 用户信息更新
                        MmkvStore.encodeParcelable("USER_BEAN", response?.data)

                        // 设置用户登录方式
                        MmkvStore.put("USER_LOGIN_WAY", "USER_LOGIN_WECHAT")

                        // 判断用户是否是VIP，设置用户状态
                        if (response?.data!!.isVIP == true) {
                            // VIP users also get v_t stored as text; the non-VIP branch writes
                            // only the status and leaves any earlier USER_VIP_TIME in place.
                            MmkvStore.put("USER_STATES", "USER_STATES_VIP")
                            MmkvStore.put("USER_VIP_TIME", response.data!!.v_t.toString())
                        } else {
                            MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
                        }

                        dismissLoading()
                        LiveDataBus.with<String>("LOGIN_SUCCESS").setStickyData("LOGIN_SUCCESS")
                        LiveDataBus.with<String>("LOGIN_SUCCESS_PERSON").setStickyData("LOGIN_SUCCESS_PERSON")
                        finish()
                    }, 1000)
                }

                // Dismisses the loading message shown before the wxLogin call.
                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    dismissLoading()
                    hintDialog.showMessage("登陆失败！")
                }
            })
        }

        LiveDataBus.with<String>("WX_CODE_FAIL").observe<String>(this, false) {
            hintDialog.showMessage(it)
        }
    }

    private fun requestCode(phone: String) {
        // Runs 60000 ms with 1000 ms ticks; onTick shows whole seconds, e.g. 59999 ms left gives
        // 59999 / 1000 = "59s".
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.viewGetCode.text = "${seconds}s"
            }

            override fun onFinish() {
                binding.viewGetCode.text = "获取验证码"
                binding.viewGetCode.isEnabled = true
            }
        }
        timer?.start()

        // The timer is already running, so the countdown proceeds whether this request succeeds or
        // fails.
        ApiManager.getPhoneCode(phone).observe(this, object : ApiObserver<String>() {
            override fun onSuccess(response: ApiResponse<String>?) {
                code = response?.data
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                hintDialog.showMessage("获取验证码失败！请稍后重试")
            }
        })
    }

    private fun phoneLogin(phone: String, code: String) {
        ApiManager.getPhoneLogin(phone, code).observe(this, object : ApiObserver<PhoneBean>() {
            override fun onSuccess(response: ApiResponse<PhoneBean>?) {
                showLoading("正在验证中...")
                binding.viewLogin.postDelayed({
                    // 用户信息更新
                    MmkvStore.encodeParcelable("USER_BEAN", response?.data?.let { LoginBean(v_t = it.v_t, isVIP = it.isVIP, memberId = it.memberId) })

                    // 判断用户是否是VIP，设置用户状态
                    if (response?.data!!.isVIP) {
                        MmkvStore.put("USER_STATES", "USER_STATES_VIP")
                        MmkvStore.put("USER_VIP_TIME", response.data!!.v_t.toString())
                    } else {
                        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
                    }

                    dismissLoading()
                    LiveDataBus.with<String>("LOGIN_SUCCESS").setStickyData("LOGIN_SUCCESS")
                    LiveDataBus.with<String>("LOGIN_SUCCESS_PERSON").setStickyData("LOGIN_SUCCESS_PERSON")
                    finish()
                }, 1000)
            }

            // No dismissLoading here because the loading message is only shown in onSuccess.
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                hintDialog.showMessage("登录失败！请稍后重试")
            }
        })
    }

    override fun initData() {}

    /**
     * Accepts exactly 11 digits starting with 1 then 3–9; "13812345678" matches, "12812345678"
     * fails on its second digit, and matches() rejects any extra characters.
     */
    private fun isMobile(phone: String): Boolean {
        val mobile = "^1[3-9]\\d{9}$"
        val m = Pattern.compile(mobile)
        val matcher = m.matcher(phone)
        return matcher.matches()
    }
}
