/*
 * Opens the trade room, taps its notifications button and checks that the left panel then holds
 * exactly one signals fragment. setup drives the activity through create, start and resume, so the
 * trade fragment and its views exist before the click.
 */
package com.quavenor.signals

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room's notifications button, not selected, shows the price movement signals in the room's left panel. */
@RunWith(RobolectricTestRunner::class)
class NotificationsButtonShowsSignalsTest {

    @Test
    fun notificationsButtonShowsTheSignals() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.notificationsButton)).performClick()
        // The click's fragment transactions are posted to the main looper, and idling it runs them
        // before the left panel is looked up by its tag.
        ShadowLooper.idleMainLooper()

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        // The signals fragment is searched among the left panel's own child fragments, not the
        // trade fragment's, so it must sit inside the panel.
        assertEquals(1, panel.childFragmentManager.fragments.filterIsInstance<SignalsFragment>().size)
    }
}
