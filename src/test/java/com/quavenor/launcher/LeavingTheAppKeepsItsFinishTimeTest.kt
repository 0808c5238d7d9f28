/*
 * Registers a listener on the application's event bus, then sets up WelcomeOnboardingActivity and
 * pauses and stops it. It expects exactly one AppStateEvent, with active false, and two stored
 * preferences: finish_time no earlier than the test's start, and
 * portfolio_check_background_time_on_start as true. The listener is unregistered and both keys are
 * removed in finally, so later tests start without them.
 */
package com.quavenor.launcher

import app.bus.Subscribe
import com.quavenor.hor.ParcelableBundleReader
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import dd.AppStateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user leaves the app from its first screen: the finish runnable keeps the time and tells the app's bus. */
@RunWith(RobolectricTestRunner::class)
class LeavingTheAppKeepsItsFinishTimeTest {

    /**
     * Collects every AppStateEvent the bus delivers to its subscribed method, in arrival order.
     */
    class StateListener {
        val events = ArrayList<AppStateEvent>()

        @Subscribe
        fun onState(event: AppStateEvent) {
            events.add(event)
        }
    }

    @Test
    fun leavingKeepsFinishTime() {
        val app = RuntimeEnvironment.getApplication() as IQHorApplication
        val listener = StateListener()
        app.eventBus().register(listener)
        val prefs = ParcelableBundleReader.getInstance().preferences
        try {
            val before = System.currentTimeMillis()
            val screen = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup()
            // Setup alone must post no state event, so the single event checked below comes from
            // pausing and stopping.
            assertTrue(listener.events.isEmpty())
            screen.pause().stop()
            assertEquals(listOf(false), listener.events.map { it.active })
            // before is taken ahead of setup, so any time written during this run passes. The
            // default of 0 fails when nothing was stored.
            assertTrue(prefs.getLong("finish_time", 0) >= before)
            assertTrue(prefs.getBoolean("portfolio_check_background_time_on_start", false))
        } finally {
            app.eventBus().unregister(listener)
            prefs.edit().remove("finish_time").remove("portfolio_check_background_time_on_start").apply()
        }
    }
}
