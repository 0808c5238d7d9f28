/*
 * Starts the app as Robolectric's manifest application and first checks its type and its component
 * holder's component. From the launch intent it builds and sets up each activity in turn. A
 * LauncherActivity gets up to five seconds of 20 ms looper passes to finish. The next intent is
 * taken from the shadow only when the current activity is finishing. The first activity that stays
 * open must not be the launcher, and dump prints its decor view tree depth-first.
 */
package com.quavenor.launcher

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.hor.app.IQHorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android does: the manifest's application, then its launcher activity, then each
 * activity that one starts, until one stays open: the first screen, whose view tree is printed.
 * README: `mvn -B -q test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensTheFirstScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is IQHorApplication)
        assertTrue(IQHorApplication.componentHolder.appComponent is app.di.AppComponent2)

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("no launcher activity in the manifest", intent)
        assertEquals(LauncherActivity::class.java.name, intent!!.component!!.className)

        var screen: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // The launcher goes on once its features' request has ended (here, with no server, failed).
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
            // Only the launcher gets this wait. Any other activity is judged by isFinishing
            // straight after setup.
            while (activity is LauncherActivity && !activity.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            screen = activity
            // A finishing activity that started nothing gives null here. That also ends the loop,
            // with that activity kept as the screen.
            intent = if (activity.isFinishing) shadowOf(activity).nextStartedActivity else null
        }
        assertTrue(screen !is LauncherActivity)
        val tree = StringBuilder()
        dump(screen!!.window.decorView, 0, tree)
        println("First screen: ${screen.javaClass.name}\n$tree")
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        // Two spaces of indent per depth, so a grandchild of the decor view starts with four
        // spaces.
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        // Only ids above 0xffffff are looked up by entry name. runCatching drops any lookup the
        // resources cannot answer.
        if (view.id > 0xffffff) runCatching { out.append(" #").append(view.resources.getResourceEntryName(view.id)) }
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        if (view.visibility != View.VISIBLE) out.append(" (hidden)")
        out.append('\n')
        // Children are visited in index order, each one level deeper.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
