// Stand-in for the ad SDK's set-up (ads are not rebuilt): records that it ran and loads nothing.
package app.time

import android.app.Activity

object AdInitializer {
    var initialized = false
        private set

    fun init(activity: Activity) {
        initialized = true
    }
}
