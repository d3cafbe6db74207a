/*
 * Updates the stored user status from a VIP-info response: a VIP user gets the VIP state, with v_t
 * stored and posted on PAY_SUCCESS, and any other user is set to the logged-in state; a failure
 * leaves the stored status unchanged.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import app.time.MmkvStore
import com.solvatec.speechtotext.speech_to_text_Bean.VipBean
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus

class PersonDataObserver : ApiObserver<VipBean>() {
    override fun onSuccess(response: ApiResponse<VipBean>?) {
        // The !! operators require a non-null response and data; if either is missing, this line
        // throws before anything is stored.
        if((response!!.data!! as VipBean).isVIP){
            val mmkvStore = MmkvStore
            mmkvStore.put("USER_VIP_TIME", (response.data!! as VipBean).v_t.toString())
            mmkvStore.put("USER_STATES", "USER_STATES_VIP")
            LiveDataBus.with("PAY_SUCCESS").postValue((response?.data as VipBean?)?.v_t.toString())
        }else{
            MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        }
    }
    override fun onFailure(code: Int, msg: String?) {

    }
}
