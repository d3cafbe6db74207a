/*
 * Runs the sign-in screen, which offers WeChat and QQ login only after the user accepts the
 * agreement. The agreed flag is tied to the checkbox, and both login buttons check it. A WeChat
 * tap sends an authorization request, and its result comes back as the WX_CODE_SUCCESS or
 * WX_CODE_FAIL LiveDataBus event observed in initViews. QQ login flows through onActivityResult,
 * qqLoginListener, getQQInfo and doQqLogin. Both server logins wait one second, save the user to
 * MmkvStore, post the LOGIN_SUCCESS events and then finish the activity.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvatec.speechtotext.databinding.ActivityLoginBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.QQLogin
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.selectXieYiDialog
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import app.time.MmkvStore
import app.time.StatusBarHelper
import utils.Warmup

/**
 * 登录页，支持微信登录和 QQ 登录
 */
class LoginActivity : BaseActivityKt<ActivityLoginBinding>() {
    /**
     * One lazily created dialog is reused for every message on this screen.
     */
    private val hintDialog by lazy { HintDialog(this) }
    /**
     * Starts false on each creation. It becomes true through the checkbox listener or an agreement
     * dialog's onAgree, and both login buttons read it.
     */
    private var agreed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarAppearance(this, false, true)
    }

    override fun initListeners() {
        binding.viewBack.setOnClickListener {
            finish()
        }
        // This click only sends the WeChat request. The authorization code arrives later as the
        // WX_CODE_SUCCESS event handled in observeLiveDataBus.
        binding.viewLogin.setOnClickListener {
            if (agreed) {
                if (!BaseApplication.wxApi.isWXAppInstalled) {
                    hintDialog.showMessage("您还未安装微信客户端！")
                    return@setOnClickListener
                }
                // The request asks for the snsapi_userinfo scope and carries a fixed state string.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                BaseApplication.wxApi.sendReq(req)
            }else{
                // Without consent, the agreement dialog is shown. Accepting it ticks the checkbox,
                // which also fires the checked-change listener, and then runs the same install
                // check and request as the branch above.
                selectXieYiDialog(this,object : selectXieYiDialog.OnAgreeListener{
                    override fun onAgree() {
                        binding.viewCheck.isChecked = true
                        agreed = true
                        // As on the path where the user has already agreed, a missing client
                        // shows the "not installed" hint and no request is sent.
                        if (!BaseApplication.wxApi?.isWXAppInstalled!!) {
                            hintDialog.showMessage("您还未安装微信客户端！")
                            return
                        }
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        BaseApplication.wxApi?.sendReq(req)
                    }

                }).showDialog()


            }
        }
        /**
         * qq登录
         */
        binding.viewLoginQQ.setOnClickListener {
            // Same consent gate as the WeChat button, but accepting starts loginQq.
            if (agreed) {
                loginQq()
            }else{
                selectXieYiDialog(this,object : selectXieYiDialog.OnAgreeListener{
                    override fun onAgree() {
                        binding.viewCheck.isChecked = true
                        agreed = true
                        loginQq()
                    }

                }).showDialog()


            }
        }


        // Keeps agreed in step with the checkbox. Unchecking it withdraws consent, so the next
        // login tap shows the agreement dialog again.
        binding.viewCheck.setOnCheckedChangeListener { _, isChecked ->
            agreed = isChecked
        }
    }

    /**
     * Login only starts when the Tencent session is not valid. With a valid session this method
     * does nothing, so no server login begins from that tap.
     */
    private fun loginQq() {
        val tencent = BaseApplication.tencent
        if (!tencent!!.isSessionValid) {
            // Marks the permission as granted on the SDK before login is called.
            Tencent.setIsPermissionGranted(true)
            // Requests the "all" scope. The result is delivered through onActivityResult into
            // qqLoginListener.
            BaseApplication.tencent!!.login(
                this,
                "all",
                qqLoginListener
            )
        }
    }
    /**
     * Parses the login response JSON into QQLogin with Gson. If parsing throws, only the message
     * is printed, loginBean stays null and the flow stops there.
     */
    private val qqLoginListener = object : IUiListener {
        override fun onComplete(response: Any) {
            Warmup()
            val jsonStr: String = response.toString()
            var loginBean: QQLogin? =null
            try {
                val gson = Gson()
                loginBean = gson.fromJson(jsonStr, object : TypeToken<QQLogin>() {}.type)
            } catch (e: Exception) {
                System.out.println("try exception," + e.message)
            }
            // The token, its expiry and the openid are stored on the shared Tencent instance
            // before getQQInfo runs, because UserInfo builds its request from that instance.
            if(loginBean!=null){
                BaseApplication.tencent!!.setAccessToken(
                    loginBean.access_token,
                    loginBean.expires_in.toString()
                )
                BaseApplication.tencent!!.openId = loginBean.openid
                openId =loginBean.openid
                getQQInfo(loginBean.openid, loginBean.access_token)
            }
        }
        // Error, cancel and warning callbacks do nothing, so the user stays on this screen with no
        // message.
        override fun onError(e: UiError) {
        }

        override fun onCancel() {
        }

        override fun onWarning(code: Int) {
        }

    }

    /**
     * Set from the openid in qqLoginListener.onComplete.
     */
    private var openId:String?=null

    /**
     * Fetches the QQ profile and parses it into the same QQLogin type. It then hands that profile,
     * together with the openid and token from the first step, to doQqLogin.
     */
    private fun getQQInfo(openId: String, accessToken: String) {
        // UserInfo reads the token and openid set on BaseApplication.tencent in
        // qqLoginListener.onComplete.
        val userInfo = UserInfo(this, BaseApplication.tencent!!.getQQToken())
        userInfo.getUserInfo(object : IUiListener {
            override fun onComplete(response: Any?) {

                Warmup()
                val jsonStr: String = response.toString()
                var loginBean: QQLogin? =null
                try {
                    val gson = Gson()
                    loginBean = gson.fromJson(jsonStr, object : TypeToken<QQLogin>() {}.type)
                } catch (e: Exception) {
                    System.out.println("try exception," + e.message)
                }
                if(loginBean!=null){
                    val userName = loginBean.nickname
                    doQqLogin(loginBean,openId, accessToken)
                }

            }

            override fun onCancel() {
            }

            override fun onError(error: UiError?) {
            }

            override fun onWarning(code: Int) {
            }

        })
    }



    /**
     * 观察登录返回事件
     */
    override fun initViews() {
        observeLiveDataBus()
    }

    /**
     * 观察微信授权返回事件，授权成功后向服务器登录
     */
    private fun observeLiveDataBus() {
        // A failure event's value is shown to the user as it arrives.
        LiveDataBus.with("WX_CODE_FAIL").observe(this, false) { value: String ->
            hintDialog.showMessage(value)
        }
        // A success event's value is the WeChat authorization code, which is exchanged with the
        // server by ApiManager.wxLogin.
        LiveDataBus.with("WX_CODE_SUCCESS").observe(this, false) { value: String ->
            showLoading("正在登陆中...")
            ApiManager.wxLogin(this, value).observe(this, object : ApiObserver<LoginBean>() {
                override fun onSuccess(response: ApiResponse<LoginBean>?) {
                    // A second loading message replaces the first. Saving then waits 1000 ms,
                    // posted on a view so that it runs on the main thread.
                    showLoading("正在验证中...")
                    binding.viewBack.postDelayed({
                        // The user is saved, along with the WeChat login way and the VIP state,
                        // before the LOGIN_SUCCESS events are posted. Observers that read
                        // MmkvStore therefore see the new user.
                        MmkvStore.encodeParcelable("USER_BEAN", response?.data)
                        MmkvStore.put("USER_LOGIN_WAY","USER_LOGIN_WECHAT")
                        // Comparing with == true treats a null isVIP as non-VIP, so USER_STATES
                        // becomes USER_STATES_LOGIN.
                        if (response?.data!!.isVIP == true) {
                            MmkvStore.put("USER_STATES", "USER_STATES_VIP")
                            MmkvStore.put(
                                "USER_VIP_TIME",
                                (response!!.data!!.v_t.toString())
                            )
                        } else {
                            MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
                        }
                        dismissLoading()
                        // Two events are posted, one for the general listeners and one for the
                        // person screen, and then the activity closes.
                        LiveDataBus.with("LOGIN_SUCCESS").setValue("LOGIN_SUCCESS")
                        LiveDataBus.with("LOGIN_SUCCESS_PERSON").setValue("LOGIN_SUCCESS_PERSON")
                        finish()
                    }, 1000)
                }

                // The server's code and error text are not shown. Every failure gives the same
                // message.
                override fun onFailure(code: Int, error: String?) {
                    dismissLoading()
                    hintDialog.showMessage("登陆失败！")
                }
            })
        }
    }

    override fun initData() {
        setupAgreementText()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The QQ SDK returns its login result through this activity's result. It is passed back
        // into qqLoginListener here, so onComplete runs for the authorization.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
    }

    /**
     * Mirrors the WeChat success path, with the QQ profile, openid and token sent to
     * ApiManager.qqLogin. Unlike that path, it does not write USER_LOGIN_WAY.
     */
    private fun doQqLogin(loginbean: QQLogin,openId: String, accessToken: String) {
        showLoading("正在登陆中...")
        ApiManager.qqLogin(openId,accessToken,loginbean).observe(this, object : ApiObserver<LoginBean>() {
            override fun onSuccess(response: ApiResponse<LoginBean>?) {
                showLoading("正在验证中...")
                    binding.viewLoginQQ.postDelayed({
                        MmkvStore.encodeParcelable("USER_BEAN", response?.data)
                        response?.data?.wx?.headimgurl!!
                        // A null isVIP counts as non-VIP here as well.
                        if (response!!.data!!.isVIP == true) {
                            MmkvStore.put("USER_STATES", "USER_STATES_VIP")
                            MmkvStore.put(
                                "USER_VIP_TIME",
                                (response.data!!.v_t.toString())
                            )
                        } else {
                            MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
                        }
                        dismissLoading()
                        LiveDataBus.with("LOGIN_SUCCESS").setValue("LOGIN_SUCCESS")
                        LiveDataBus.with("LOGIN_SUCCESS_PERSON").setValue("LOGIN_SUCCESS_PERSON")
                        val userBean = MmkvStore.getStore()?.decodeParcelable(
                            "USER_BEAN",
                            LoginBean::class.java
                        )
                        finish()
                    }, 1000)

            }

            override fun onFailure(code: Int, error: String?) {
                dismissLoading()
                hintDialog.showMessage("登陆失败！")
            }
        })
    }

    /**
     * 设置用户协议文本
     */
    private fun setupAgreementText() {
        // The string is 20 characters long, and the span offsets below depend on its exact text.
        val spannableString = SpannableString("我已阅读并同意《用户协议》和《隐私政策》")

        // 定义用户协议和隐私政策的ClickableSpan
        val agreementClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                launchAgreement("INTENT_DEAL")
            }
        }

        val privacyClickableSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                launchAgreement("INTENT_POLICY")
            }

        }
        // 设置文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0,
            spannableString.length,
            0
        )

        // 设置用户协议和隐私政策的ClickableSpan
        spannableString.setSpan(
            agreementClickableSpan,
            7, 13,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Offsets are character indexes with an exclusive end. 我已阅读并同意 takes 0–6, so 《用户协议》 covers
        // 7–13 and 和 sits at 13. 《隐私政策》 then covers 14–20, which is the end of the string.
        // Changing the text means recomputing these offsets.
        spannableString.setSpan(
            privacyClickableSpan,
            14, 20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置TextView属性
        binding.viewPolicy.text = spannableString
        // ClickableSpan.onClick fires only when the TextView has this movement method.
        binding.viewPolicy.movementMethod = LinkMovementMethod.getInstance() // 启用链接点击功能
    }

    /**
     * 启动协议页面
     */
    private fun launchAgreement(tag: String) {
        // AgreementActivity gets INTENT_TAG set to INTENT_DEAL for the user agreement or
        // INTENT_POLICY for the privacy policy.
        val intent = Intent(this, AgreementActivity::class.java)
        intent.putExtras(bundleOf("INTENT_TAG" to tag))
        startActivity(intent)
    }

    companion object
}
