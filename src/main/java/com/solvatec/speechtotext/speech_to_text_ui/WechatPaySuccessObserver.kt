/*
 * Handles a WeChat payment result in the same way as the generic payment observer: on success it
 * sets the VIP state, stores and posts v_t on PAY_SUCCESS, and shows a confirm dialog on the main
 * thread; on failure it shows the server message in a hint dialog.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import app.time.MmkvStore
import com.solvatec.speechtotext.speech_to_text_Bean.PayRulsetBean
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus

class WechatPaySuccessObserver(private val activity: VipActivity) : ApiObserver<PayRulsetBean>() {
    override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
        val mmkvStore = MmkvStore
        mmkvStore.put("USER_STATES", "USER_STATES_VIP")
        // With a null response or null data, the text "null" is stored here and posted on the bus.
        mmkvStore.put("USER_VIP_TIME", (response?.data as PayRulsetBean?)?.v_t.toString())
        LiveDataBus.with("PAY_SUCCESS").postValue((response?.data as PayRulsetBean?)?.v_t.toString())
        activity.runOnUiThread { showPaySuccess(activity) }
    }
    private fun showPaySuccess(activity: VipActivity) {
        activity.getConfirmDialogOf().updateContent("提示", "支付成功！","我知道了")
    }
    override fun onFailure(code: Int, msg: String?) {
        activity.getHintDialogOf().showMessage("支付失败！请联系工作人员！\n$msg")
    }
}
