// Stand-in for the QQ open SDK's profile request (com.tencent.connect.UserInfo), not served here:
// for a valid session it answers a plain profile for that open id through the listener.
package com.tencent.connect

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.connect.auth.QQToken
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

class UserInfo(private val context: Context, private val token: QQToken) {
    fun getUserInfo(listener: IUiListener) {
        val main = Handler(Looper.getMainLooper())
        if (!token.isSessionValid()) {
            main.post { listener.onError(UiError(100030, "session not valid", "no token or open id")) }
            return
        }
        // Built locally with no request, unlike the QQ SDK.
        val profile = JSONObject()
            .put("ret", 0).put("msg", "")
            .put("nickname", "QQ" + token.openId!!.takeLast(6)).put("gender", "")
            .put("figureurl_qq_1", "")
        main.post { listener.onComplete(profile) }
    }
}
