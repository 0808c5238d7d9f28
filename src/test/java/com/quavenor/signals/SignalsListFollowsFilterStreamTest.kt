/*
 * Checks that the signals list opened from the room shows the view model's state under the ALL
 * filter. After the notifications button is tapped, the signals fragment is found in the left
 * panel, and its view state must hold the ALL filter. The fragment's adapter must be the one
 * attached to its RecyclerView, and the adapter's rows after the title must equal the state's
 * items.
 */
package com.quavenor.signals

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The signals opened from the room list the state of the first commit's filter stream, starting with all signals. */
@RunWith(RobolectricTestRunner::class)
class SignalsListFollowsFilterStreamTest {

    @Test
    fun signalsListShowsTheAllFilterState() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.notificationsButton)).performClick()
        ShadowLooper.idleMainLooper()
        // A second idle runs the tasks that were posted while the first idle was running.
        ShadowLooper.idleMainLooper()

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val signals = panel.childFragmentManager.fragments.filterIsInstance<SignalsFragment>().single()
        // checkNotNull fails the test if the view model has published no state yet.
        val state = checkNotNull(signals.viewModel.viewState.value)
        assertEquals(SignalFilter.ALL, state.filter)
        // assertSame checks that the adapter is the same object as the list's adapter, not just an
        // equal one.
        assertSame(signals.adapter, (signals.view as RecyclerView).adapter)
        // The adapter's first row is the title. Dropping it leaves the rows that must equal the
        // state's items, in the same order.
        assertEquals(state.items, signals.adapter.items.drop(1))
    }
}
