// Stand-in for the QQ open SDK's session token (com.tencent.connect.auth.QQToken), not served here:
// the app id, open id and access token of a sign-in session.
package com.tencent.connect.auth

class QQToken(val appId: String, val openId: String?, val accessToken: String?, val expiresAt: Long) {
    fun isSessionValid(): Boolean = openId != null && accessToken != null && System.currentTimeMillis() < expiresAt
}
