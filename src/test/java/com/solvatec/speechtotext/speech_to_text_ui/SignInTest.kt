/*
 * Exercises login and purchase flows against a local backend: WeChat and QQ login on
 * LoginActivity, phone login on HuaWeiLoginActivity, and Alipay and WeChat Pay on VipActivity. It
 * also covers the VIP, secrecy and agreement dialogs. setUp points the API property at the backend
 * and gives BaseApplication WeChat and Tencent clients. WeChat answers are replayed through the
 * SDK's message channel into the entry activities. Results are read from MmkvStore (user state,
 * LoginBean, login way, pay order number) and from the latest dialog's message, and every
 * controller opened is torn down after the test.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.media.storage.AdQuota
import app.time.MmkvStore
import backend.BackendStandIn
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_ui.view.MediaVipDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.SecrecyDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import com.solvatec.speechtotext.testing.waitUntil
import com.solvatec.speechtotext.wxapi.WXEntryActivity
import com.solvatec.speechtotext.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
        // Set on BaseApplication before any screen opens; the QQ test reads the openId back from
        // this Tencent instance.
        BaseApplication.wxApi = WXAPIFactory.createWXAPI(app, "wx0000000000000001", false)
        BaseApplication.tencent = Tencent.createInstance("1100000001", app)
    }

    /**
     * Controllers opened through open(), in order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Activities of a test are destroyed after it, so their bus observers end with it. */
    @After
    fun tearDown() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }

    /**
     * Empty when no dialog has been shown or the latest has no viewMsg, so waits can compare plain
     * strings.
     */
    private fun shown(): String = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.viewMsg)?.text?.toString().orEmpty()

    private fun user() = MmkvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)

    /**
     * Defaults to USER_STATES_NOTLOGIN when the key is unset.
     */
    private fun state() = MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")

    /** The login screens store the user after a one-second delay, then close. */
    private fun closes(what: String, isFinishing: () -> Boolean) = waitUntil(what) {
        // Each poll runs main-looper tasks 200 ms ahead, so the one-second delay has passed after
        // about five polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        isFinishing()
    }

    /** WeChat answers the way the WeChat app does: the SDK's message channel, with WeChat's token. */
    private fun fromWeChat(entry: Class<out Activity>, resp: BaseResp) {
        // The Args name the entry class as target, carry the response as a bundle and give a
        // content URI with the app id the wxApi was created with.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            bundle = Bundle().also { resp.toBundle(it) }
            content = "weixin://sendresp?appid=wx0000000000000001"
        })
        // Takes started intents off the application's queue until one targets entry, dropping the
        // others; first() throws if the queue empties without a match.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == entry.name }
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        // Opened through open() so that it is torn down after the test too.
        open(entry, intent)
    }

    @Test
    fun weChatAnswerLogsInAfterTheAgreementAndClosesLogin() {
        val login = open(LoginActivity::class.java).get()
        // Tapping login with the box unticked shows the agreement dialog; confirming it ticks
        // viewCheck, as asserted below, and goes on to WeChat.
        login.binding.viewLogin.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick()
        // no WeChat app here: the screen says so and sends nothing
        assertEquals("您还未安装微信客户端！", shown())
        assertEquals(true, login.binding.viewCheck.isChecked)

        // errCode 0 with code code1; the member id becomes wx plus the code, as asserted below.
        fromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = 0; code = "code1" })
        closes("login closes") { login.isFinishing }
        assertEquals("USER_STATES_LOGIN", state())
        assertEquals("wxcode1", user()?.memberId)
        assertEquals("USER_LOGIN_WECHAT", MmkvStore.getString("USER_LOGIN_WAY", ""))
    }

    @Test
    fun qqLoginLogsInAndClosesLogin() {
        val login = open(LoginActivity::class.java).get()
        // The agreement is ticked first, so no dialog stops the QQ login.
        login.binding.viewCheck.performClick()
        login.binding.viewLoginQQ.performClick()
        closes("login closes") { login.isFinishing }
        assertEquals("USER_STATES_LOGIN", state())
        // The member id is qq plus the Tencent client's openId.
        assertEquals("qq" + BaseApplication.tencent!!.openId, user()?.memberId)
    }

    @Test
    fun guestLogsInByPhoneAndAlipayPurchaseMakesVipOnlyOncePaid() {
        val vipController = open(VipActivity::class.java)
        val vip = vipController.get()
        // A guest tapping pay is sent to login first.
        vip.binding.viewPay.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component?.className)

        val phone = open(HuaWeiLoginActivity::class.java).get()
        phone.binding.viewPhone.setText("13800138000")
        phone.binding.viewGetCode.performClick()
        // The sent code is read from the screen's private field by reflection, once the request
        // has returned.
        val sent = HuaWeiLoginActivity::class.java.getDeclaredField("code").apply { isAccessible = true }
        waitUntil("code sent") { sent.get(phone) != null }
        // A wrong code built from the right one: add 1, pad to six digits, keep the last six, e.g.
        // 000123 gives 000124 and 999999 gives 1000000, then 000000, so it never matches.
        phone.binding.viewCode.setText(((sent.get(phone) as String).toInt() + 1).toString().padStart(6, '0').takeLast(6))
        phone.binding.viewPhoneLogin.performClick()
        assertEquals("验证码输入错误！", shown())
        // A wrong code leaves the user a guest.
        assertEquals("USER_STATES_NOTLOGIN", state())

        phone.binding.viewCode.setText(sent.get(phone) as String)
        phone.binding.viewPhoneLogin.performClick()
        closes("phone login closes") { phone.isFinishing }
        assertEquals("USER_STATES_LOGIN", state())
        assertEquals("m13800138000", user()?.memberId)
        // LOGIN_SUCCESS resumes the purchase on the VIP page: an Alipay order for the member, which Alipay does not pay here
        waitUntil("alipay answers") { shown() == "支付失败！" }
        // An unpaid order leaves the state at logged in.
        assertEquals("USER_STATES_LOGIN", state())

        // orderNo is read from VipActivity by reflection and marked paid on the backend.
        BackendStandIn.markPaid(VipActivity::class.java.getDeclaredField("orderNo").apply { isAccessible = true }.get(vip) as String)
        // The pause and resume come before the VIP state that the wait below expects.
        vipController.pause().resume()
        waitUntil("vip refreshed") { state() == "USER_STATES_VIP" }
    }

    @Test
    fun weChatPayMakesVipOnlyOncePaid() {
        // Already logged in as wxbuyer, so pay goes straight to creating the order.
        MmkvStore.encodeParcelable("USER_BEAN", LoginBean(memberId = "wxbuyer"))
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        // a device with the WeChat app, so the page creates the order and hands PayReq on
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val vip = open(VipActivity::class.java).get()
        // All three price rows must load before paying.
        waitUntil("prices") { vip.binding.viewRecyclerView.adapter?.itemCount == 3 }
        vip.binding.weChatPay.performClick()
        vip.binding.viewPay.performClick()
        // The WeChat order number is stored under wechat_pay_no.
        waitUntil("order made") { MmkvStore.getString("wechat_pay_no", "").isNotEmpty() }

        // A success answer for an order the backend still has unpaid ends in the failure message
        // and no VIP.
        fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = 0 })
        waitUntil("unpaid answer") { shown().startsWith("支付失败！") }
        assertEquals("USER_STATES_LOGIN", state())

        // After the order is marked paid, the same answer makes the user VIP.
        BackendStandIn.markPaid(MmkvStore.getString("wechat_pay_no", ""))
        fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = 0 })
        waitUntil("paid answer") { state() == "USER_STATES_VIP" }
        // The success dialog shows its text in tvMsg rather than viewMsg, so shown() can't read
        // it.
        assertEquals("支付成功！", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMsg).text.toString())
    }

    @Test
    fun reviewInsteadOfBuyingLeavesExactlyOneFreeUse() {
        val host = open(LoginActivity::class.java).get()
        // With showDiscuss on and TAG_TEXT at 2 the quota is at its limit, as the assert confirms.
        MmkvStore.put("showDiscuss", true)
        MmkvStore.put("TAG_TEXT", 2)
        assertEquals(true, AdQuota.isLimitReached("TAG_TEXT"))
        val dialog = ShowVipDialog(host, "TAG_TEXT")
        // Reviewing opens the store page for this package and frees one use.
        dialog.binding.tvReview.performClick()
        assertEquals("market://details?id=com.solvatec.speechtotext", shadowOf(app).nextStartedActivity.dataString)
        assertFalse(AdQuota.isLimitReached("TAG_TEXT"))
        // One more use reaches the limit again.
        AdQuota.adjustCount("TAG_TEXT")
        assertEquals(true, AdQuota.isLimitReached("TAG_TEXT"))
        // reviewed once: the review is not offered again
        assertEquals(View.GONE, ShowVipDialog(host, "TAG_TEXT").binding.tvReview.visibility)
    }

    @Test
    fun dialogsLeadToTheVipPageAndTheAgreements() {
        val host = open(LoginActivity::class.java).get()
        // ShowVipDialog starts VipActivity through the application and MediaVipDialog through the
        // host activity, so each intent is read from a different shadow.
        ShowVipDialog(host, "TAG_TEXT").binding.viewConfirm.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        MediaVipDialog(host).binding.viewConfirm.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        // QQ login with the agreement unticked shows the agreement dialog.
        host.binding.viewLoginQQ.performClick()
        // The second clickable span in viewPolicy opens AgreementActivity with INTENT_POLICY.
        val policy = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.viewPolicy)
        (policy.text as Spanned).getSpans(0, policy.text.length, ClickableSpan::class.java)[1].onClick(policy)
        val agreement = shadowOf(host).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, agreement.component?.className)
        assertEquals("INTENT_POLICY", agreement.getStringExtra("INTENT_TAG"))
        // The listener does nothing because only the link is tested: the first span in tvYs opens
        // the agreement with INTENT_DEAL.
        val secrecy = SecrecyDialog(host, object : SecrecyDialog.OnSecrecyClickListener {
            override fun onAgree() {}
            override fun onDisagree() {}
        }).binding.tvYs
        (secrecy.text as Spanned).getSpans(0, secrecy.text.length, ClickableSpan::class.java)[0].onClick(secrecy)
        assertEquals("INTENT_DEAL", shadowOf(host).nextStartedActivity.getStringExtra("INTENT_TAG"))
    }
}
