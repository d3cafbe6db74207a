package com.solvatec.speechtotext.speech_to_text_ui

import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.media.storage.AdQuota
import app.time.MmkvStore
import backend.BackendStandIn
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_ui.view.MediaVipDialog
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
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
        BaseApplication.wxApi = WXAPIFactory.createWXAPI(app, "wx0000000000000001", false)
        BaseApplication.tencent = Tencent.createInstance("1100000001", app)
    }

    private fun shown(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.viewMsg).text.toString()

    private fun user() = MmkvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)

    private fun state() = MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")

    /** The login screens store the user after a one-second delay, then close. */
    private fun closes(what: String, isFinishing: () -> Boolean) = waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        isFinishing()
    }

    /** WeChat answers the way the WeChat app does: the SDK's message channel, with WeChat's token. */
    private fun fromWeChat(entry: Class<out android.app.Activity>, resp: BaseResp) {
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            bundle = Bundle().also { resp.toBundle(it) }
            content = "weixin://sendresp?appid=wx0000000000000001"
        })
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        assertEquals(entry.name, intent.component?.className)
        Robolectric.buildActivity(entry, intent).setup()
    }

    private fun payWithWeChat(): String? {
        fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = 0 })
        return shadowOf(Looper.getMainLooper()).idle().let { null }
    }

    @Test
    fun weChatAnswerLogsInAfterTheAgreementAndClosesLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.viewLogin.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick()
        // no WeChat app here: the screen says so and sends nothing
        assertEquals("您还未安装微信客户端！", shown())
        assertEquals(true, login.binding.viewCheck.isChecked)

        fromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = 0; code = "code1" })
        closes("login closes") { login.isFinishing }
        assertEquals("USER_STATES_LOGIN", state())
        assertEquals("wxcode1", user()?.memberId)
        assertEquals("USER_LOGIN_WECHAT", MmkvStore.getString("USER_LOGIN_WAY", ""))
    }

    @Test
    fun qqLoginLogsInAndClosesLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.viewCheck.performClick()
        login.binding.viewLoginQQ.performClick()
        closes("login closes") { login.isFinishing }
        assertEquals("USER_STATES_LOGIN", state())
        assertEquals("qq" + BaseApplication.tencent!!.openId, user()?.memberId)
    }

    @Test
    fun guestBuyingLogsInByPhoneAndThePurchaseResumesForTheMember() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        vip.binding.viewPay.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component?.className)

        val phone = Robolectric.buildActivity(HuaWeiLoginActivity::class.java).setup().get()
        phone.binding.viewPhone.setText("13800138000")
        phone.binding.viewGetCode.performClick()
        val sent = HuaWeiLoginActivity::class.java.getDeclaredField("code").apply { isAccessible = true }
        waitUntil("code sent") { sent.get(phone) != null }
        phone.binding.viewCode.setText(((sent.get(phone) as String).toInt() + 1).toString().padStart(6, '0').takeLast(6))
        phone.binding.viewPhoneLogin.performClick()
        assertEquals("验证码输入错误！", shown())
        assertEquals("USER_STATES_NOTLOGIN", state())

        phone.binding.viewCode.setText(sent.get(phone) as String)
        phone.binding.viewPhoneLogin.performClick()
        closes("phone login closes") { phone.isFinishing }
        assertEquals("USER_STATES_LOGIN", state())
        assertEquals("m13800138000", user()?.memberId)
        // LOGIN_SUCCESS resumes the purchase on the VIP page: an Alipay order for the member, which Alipay does not pay here
        waitUntil("alipay answers") { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.viewMsg)?.text == "支付失败！" }
        assertNotEquals("", VipActivity::class.java.getDeclaredField("orderNo").apply { isAccessible = true }.get(vip))
    }
}
