/*
 * Shows the launch screen, routes to MainActivity and meanwhile stores app settings fetched from
 * ApiManager in MmkvStore. On a first launch, meaning TAG_FIRST_LAUNCH is absent or true, a
 * SecrecyDialog decides what happens. Disagreeing closes the screen; agreeing starts ads and the
 * social SDKs, clears the flag and opens MainActivity after one second. Later launches show a
 * splash ad when AdQuota allows it, or else open MainActivity after 1.5 seconds. The SDK ids may
 * arrive before or after the user agrees, so whichever of onAgree and the ids callback runs second
 * starts the SDKs.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ads.SplashAd
import app.media.storage.AdQuota
import app.time.AdInitializer
import app.time.MmkvStore
import app.time.StatusBarHelper
import com.solvatec.speechtotext.MainActivity
import com.solvatec.speechtotext.databinding.ActivitySplashBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_Bean.AppInfo
import com.solvatec.speechtotext.speech_to_text_Bean.IdBean
import com.solvatec.speechtotext.speech_to_text_Bean.TimesBean
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_ui.view.SecrecyDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivityKt<ActivitySplashBinding>() {

    // The SDK ids, kept until the user agrees to the privacy terms.
    private var ids: IdBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarAppearance(this, false, true)
    }

    override fun initListeners() = Unit

    /**
     * If the splash ad reports an error, MainActivity opens after only 100 ms. Moving on after a
     * shown ad is left to SplashAd, since this screen sets no timer for that case.
     */
    override fun initViews() {
        val firstLaunch = MmkvStore.getBoolean("TAG_FIRST_LAUNCH", true)
        if (firstLaunch) {
            SecrecyDialog(this, object : SecrecyDialog.OnSecrecyClickListener {
                override fun onDisagree() {
                    finish()
                }

                override fun onAgree() {
                    // Ads, and the social SDKs once their ids are in, are initialised only after
                    // the user agrees, and before the first-launch flag is cleared.
                    AdInitializer.init(this@SplashActivity)
                    ids?.let { initSocialSdks(it.wechatAppId, it.qqAppId) }
                    MmkvStore.put("TAG_FIRST_LAUNCH", false)
                    launchAfterDelay(1000L)
                }
            }).show()
        } else if (AdQuota.isAdvertEnabled()) {
            SplashAd.loadSplashAd(
                this,
                this@SplashActivity,
                binding.splashContainer,
                object : SplashAd.ErrorListener {
                    override fun onError(errorMsg: String?, errorCode: Int?) {
                        launchAfterDelay(100L)
                    }
                })
        } else {
            launchAfterDelay(1500L)
        }
    }

    override fun initData() {
        // 请求网络
        loadAppConfig()
    }

    /**
     * The runnable is posted to the root view, so it runs on the main thread once the delay
     * passes. finish() drops the splash from the back stack, so Back from MainActivity does not
     * return here.
     */
    private fun launchAfterDelay(delay: Long) {
        binding.root.postDelayed({
            openMainActivity()
            finish()
        }, delay)
    }

    private fun loadAppConfig() {
        val apiManager = ApiManager
        apiManager.appInfo.observe(this@SplashActivity,
            object : ApiObserver<AppInfo>() {
                public override fun onFailure(code: Int, msg: String?) {
                    // A failed config request turns off both advert and discuss flags.
                    // Hide discuss
                    MmkvStore.put("showAdvert", false)
                    MmkvStore.put("showDiscuss", false)
                }

                public override fun onSuccess(apiResponse: ApiResponse<AppInfo>?) {
                    MmkvStore.put("showAdvert", apiResponse?.data?.aBooleanAd)
                    MmkvStore.put("showDiscuss", apiResponse?.data?.aBoolean)
                }
            })

        apiManager.times.observe(this@SplashActivity,
            object : ApiObserver<TimesBean>() {
                public override fun onFailure(code: Int, msg: String?) {
                    // A failed request falls back to a MAX_TIMES of 2.
                    MmkvStore.put("MAX_TIMES", 2)
                }

                public override fun onSuccess(apiResponse: ApiResponse<TimesBean>?) {
                    MmkvStore.put("MAX_TIMES", apiResponse?.data!!.times)
                }
            })

        apiManager.ids.observe(this@SplashActivity,
            object : ApiObserver<IdBean>() {
                // A failure leaves ids null, so onAgree skips the social SDKs and neither path
                // starts them during this launch.
                public override fun onFailure(code: Int, msg: String?) {

                }

                public override fun onSuccess(apiResponse: ApiResponse<IdBean>?) {
                    // Like the ads, the social SDKs start only once the user has agreed.
                    ids = apiResponse?.data!!
                    // The flag is read when the response arrives. If the user has already agreed,
                    // onAgree found no ids, so the SDKs start here instead.
                    if (!MmkvStore.getBoolean("TAG_FIRST_LAUNCH", true)) initSocialSdks(
                        ids!!.wechatAppId,
                        ids!!.qqAppId
                    )
                }
            })
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtras(bundleOf())
        startActivity(intent)
    }

    /**
     * The WeChat API object is created and registered on every call, replacing any earlier one in
     * BaseApplication. The QQ instance is created only when none exists yet, so an existing
     * instance is kept.
     */
    private fun initSocialSdks(wxAppId: String, qqAppId: String) {

        BaseApplication.wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false)
        BaseApplication.wxApi!!.registerApp(wxAppId)

        if (BaseApplication.tencent == null) {
            BaseApplication.tencent = Tencent.createInstance(qqAppId, this)
            Tencent.setIsPermissionGranted(true)
        }
    }
}
