// Stand-in for the analytics SDK: records the events it is given and sends nothing.
package app.time

import android.content.Context

object AnalyticsTracker {
    val events = ArrayList<String>()

    fun init(context: Context) {}

    fun trackEvent(context: Context, event: String) {
        events.add(event)
    }

    fun logEvent(context: Context, event: String) = trackEvent(context, event)
}
