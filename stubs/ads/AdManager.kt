// Stand-in for the ad SDK's banner (ads are not rebuilt): shows nothing.
package ads

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

object AdManager {
    fun showBanner(activity: Activity, owner: LifecycleOwner, container: ViewGroup) {}
}
