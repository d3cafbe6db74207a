package app.time

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * 页面跳转工具：以 "KEY" to value 的形式携带参数启动 Activity。
 */
object NavigationHelper {

    /**
     * The object itself, for callers that go through an instance.
     */
    val instance get() = this

    /**
     * extras may be null; then the intent carries none.
     */
    fun startActivity(context: Context, target: Class<out Activity>, extras: Bundle? = null) {
        val intent = Intent(context, target)
        extras?.let { intent.putExtras(it) }
        // Outside an activity there is no task to join, so a new one is asked for.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * bundleOf places each pair by its value's type, and the loop then overrides the ArrayLists.
     * An empty ArrayList passes the all check, so it too is stored as a Parcelable list.
     */
    fun navigate(context: Context, target: Class<out Activity>, vararg extras: Pair<String, Any?>) =
        startActivity(context, target, bundleOf(*extras).apply {
            // A list of Parcelables goes as one, so that the target reads it with getParcelableArrayListExtra.
            @Suppress("UNCHECKED_CAST")
            for ((key, value) in extras) if (value is ArrayList<*> && value.all { it is Parcelable }) {
                putParcelableArrayList(key, value as ArrayList<Parcelable>)
            }
        })

    /**
     * This, the reified navigate and toActivity all do the same as navigate with a class.
     */
    inline fun <reified T : Activity> startActivity(context: Context, vararg extras: Pair<String, Any?>) =
        navigate(context, T::class.java, *extras)

    inline fun <reified T : Activity> navigate(context: Context, vararg extras: Pair<String, Any?>) =
        navigate(context, T::class.java, *extras)

    /**
     * With no extras an empty Bundle is still attached.
     */
    inline fun <reified T : Activity> navigateTo(context: Context) = navigate(context, T::class.java)

    inline fun <reified T : Activity> toActivity(context: Context, vararg extras: Pair<String, Any?>) =
        navigate(context, T::class.java, *extras)

    /**
     * Takes the pairs as an array, for callers that already hold one.
     */
    inline fun <reified T : Activity> start(context: Context, extras: Array<Pair<String, Any?>>) =
        navigate(context, T::class.java, *extras)
}
