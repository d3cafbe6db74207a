// Stand-in for the ad SDK's splash ad (ads are not rebuilt): there is never an ad, so it reports
// an error and the splash screen moves on.
package app.ads

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

object SplashAd {
    interface ErrorListener {
        fun onError(errorMsg: String?, errorCode: Int?)
    }

    fun loadSplashAd(activity: Activity, owner: LifecycleOwner, container: ViewGroup, listener: ErrorListener) {
        listener.onError("no ad", -1)
    }
}
