/*
 * Starts analytics once the user has agreed to the privacy policy.
 */
package utils

import android.app.Application
import app.time.AnalyticsTracker

/**
 * 用户同意隐私政策后的再次启动：初始化需要用户同意的 SDK。
 */
object LaunchHelper {
    fun onLaunch(app: Application) {
        AnalyticsTracker.init(app)
    }
}
