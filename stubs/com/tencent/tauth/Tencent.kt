// Stand-in for the QQ open SDK's entry point (com.tencent.tauth), not served here: a plain sign-in
// stand-in so that the app's own code runs.
package com.tencent.tauth

import android.content.Context

class Tencent private constructor(val appId: String) {
    companion object {
        @JvmStatic
        fun createInstance(appId: String, context: Context): Tencent = Tencent(appId)
    }
}
