/*
 * Receives the WeChat SDK's intents, both at creation and when reused through onNewIntent, and
 * hands them to BaseApplication.wxApi. The SDK then calls onReq or onResp. onResp posts the result
 * on LiveDataBus and the activity closes itself.
 */
package com.solvatec.speechtotext.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信授权回调：微信按类名把登录结果送到这里，授权码通过 WX_CODE_SUCCESS 发出
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent is what leads to the onReq and onResp callbacks.
        BaseApplication.wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns the newest one.
        setIntent(intent)
        BaseApplication.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // A null response or any other type or error code falls to the else branch.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveDataBus.with("WX_CODE_SUCCESS").setValue(resp.code)
        } else {
            // A user cancel gets its own message. Every other failure shares the generic text.
            LiveDataBus.with("WX_CODE_FAIL").setValue(if (resp?.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) "取消登录！" else "登录失败！")
        }
        finish()
    }
}
