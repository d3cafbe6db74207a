/*
 * Implements every ActivityLifecycleCallbacks method with an empty body, so registering it changes
 * no activity's behaviour. To react to a lifecycle event, fill in the matching override; each one
 * receives the activity concerned.
 */
package com.solvatec.speechtotext.speech_to_text_Base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 应用级的 Activity 生命周期回调（注册于 BaseApplication）。
 */
class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    /**
     * outState is not written to, so no extra state is saved.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
