/*
 * Receives WeChat payment results through BaseApplication.wxApi.handleIntent and posts them on the
 * WECHAT_PAY_SUCCESS key of LiveDataBus. It finishes after every callback, whether or not anything
 * was posted.
 */
package com.solvatec.speechtotext.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付回调：WECHAT_PAY_SUCCESS 发 "1" 支付完成、"2" 取消支付
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        BaseApplication.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Responses of any other type, and a null response, post nothing.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Success posts "1" and cancel posts "2". Any other code is posted as its number in
            // text, on the same key, so listeners must look at the value.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> LiveDataBus.with("WECHAT_PAY_SUCCESS").setValue("1")
                BaseResp.ErrCode.ERR_USER_CANCEL -> LiveDataBus.with("WECHAT_PAY_SUCCESS").setValue("2")
                else -> LiveDataBus.with("WECHAT_PAY_SUCCESS").setValue(resp.errCode.toString())
            }
        }
        finish()
    }
}
