// Stand-in for the QQ open SDK's entry point (com.tencent.tauth), not served here: a plain sign-in
// stand-in so that the app's own code runs. login makes a session for that login (an open id and
// an access token) and answers it through the listener; the session lives in this instance.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tencent.connect.auth.QQToken
import org.json.JSONObject
import java.security.SecureRandom

class Tencent private constructor(val appId: String) {
    var openId: String? = null
    private var accessToken: String? = null
    private var expiresAt = 0L

    val isSessionValid: Boolean
        get() = accessToken != null && openId != null && System.currentTimeMillis() < expiresAt

    /** Starts a sign-in: a new session (open id, token, expiry) answered through listener on the main thread. */
    fun login(activity: Activity, scope: String, listener: IUiListener): Int {
        // Answers a made-up session with no sign-in screen, unlike the QQ SDK, which sends the
        // user to QQ or a web page to authorise.
        val session = JSONObject()
            .put("ret", 0).put("msg", "")
            .put("openid", hex(16).uppercase()).put("access_token", hex(16).uppercase())
            .put("pay_token", hex(16).uppercase()).put("expires_in", EXPIRES_IN.toString())
            .put("pf", "desktop_m_qq-10000144-android-2002-").put("pfkey", hex(16))
        Handler(Looper.getMainLooper()).post { listener.onComplete(session) }
        return 0
    }

    fun setAccessToken(token: String?, expiresIn: String?) {
        accessToken = token
        expiresAt = System.currentTimeMillis() + (expiresIn?.toLongOrNull() ?: 0L) * 1000
    }

    fun getQQToken(): QQToken = QQToken(appId, openId, accessToken, expiresAt)

    fun logout(context: Context) {
        openId = null
        accessToken = null
        expiresAt = 0
    }

    companion object {
        const val REQUEST_LOGIN = 11101
        private const val EXPIRES_IN = 7_776_000L
        private val random = SecureRandom()

        @Volatile
        private var permissionGranted = false

        @JvmStatic
        fun createInstance(appId: String, context: Context): Tencent = Tencent(appId)

        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean) {
            permissionGranted = granted
        }

        /** A login result handed back through an activity result: the "key_response" JSON goes to the listener. */
        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener?): Boolean {
            val response = data?.getStringExtra("key_response") ?: return false
            if (requestCode != REQUEST_LOGIN || listener == null) return false
            if (resultCode == Activity.RESULT_OK) listener.onComplete(JSONObject(response)) else listener.onCancel()
            return true
        }

        private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    }
}
