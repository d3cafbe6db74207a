/*
 * Runs the app headless and prints its screens. launch builds the launcher activity through its
 * full lifecycle and prints its view tree and any dialog still showing. next advances the main
 * looper and, if an activity was started, builds and returns it. dump walks the views and prints
 * only visible ones with an id name or text.
 */
package com.solvatec.speechtotext

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.solvatec.speechtotext.testing.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start (README): starts the backend stand-in, launches the app in Robolectric from the
 * manifest's launcher activity through BaseApplication, and prints what the screen shows. With
 * -Dagree it agrees to the consent dialog, prints the next screen, then launches a second time.
 * Left out of `mvn test`; run it with `mvn -B -q test -Dtest=AppStart [-Dagree]`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Port 0 is passed, and the port it returns is used in the URL.
        val port = BackendStandIn.start(0)
        // Set before the first launch, so it is in place when the app starts.
        System.setProperty("speechtotext.api", "http://127.0.0.1:$port/")
        var activity = launch()
        if (System.getProperty("agree") != null) {
            // If there is no dialog or no such view, nothing is clicked and next returns the same
            // activity.
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.agreen)?.performClick()
            activity = next(activity)
            print(activity)
            println("== second launch")
            print(next(launch()))
        }
    }

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Fails the test if the package has no launcher intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, resume and becoming visible.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        print(activity)
        return activity
    }

    private fun next(from: Activity): Activity {
        // Moves the main looper clock ahead, so tasks posted with delays up to 2 seconds run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Takes the recorded intent. When none was started, the current activity is returned
        // unchanged.
        val intent = shadowOf(from).nextStartedActivity ?: return from
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return activity
    }

    private fun settle() = waitUntil("the screen to settle", 5_000) { true }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        dump(activity.window.decorView, "  ")
        // A dialog that was dismissed is not printed.
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let {
            println("== dialog")
            dump(it.window!!.decorView, "  ")
        }
    }

    private fun dump(view: View, indent: String) {
        // Views that are not visible, and their children, are skipped.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up. runCatching skips ids that have no resource entry name.
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // For example, a TextView with id title prints as: TextView #title "Hello".
        if (name != null || text != null) println("$indent${view.javaClass.simpleName}${name?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        // Children use the same indent, so the output is a flat list in tree order.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), indent)
    }
}
