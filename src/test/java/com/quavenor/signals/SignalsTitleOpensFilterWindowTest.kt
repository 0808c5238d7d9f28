/*
 * Checks that tapping the signals list's title opens the filter window, and that picking the gap
 * filter sets the view state's filter and closes the window. The title is the list's first child
 * and the gap button lives in the popup's content view. The filter change comes in asynchronously,
 * so the test polls the view model for up to 5 seconds before asserting.
 */
package com.quavenor.signals

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tap on the signals list's title opens the filter window; picking the price gaps lists them. */
@RunWith(RobolectricTestRunner::class)
class SignalsTitleOpensFilterWindowTest {

    @Test
    fun titleOpensFilterWindowWhosePickFilters() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.notificationsButton)).performClick()
        ShadowLooper.idleMainLooper()
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val signals = panel.childFragmentManager.fragments.filterIsInstance<SignalsFragment>().single()

        (signals.view as RecyclerView).getChildAt(0).performClick()
        // The popup is kept in a local, so the later check looks at the same window that was
        // opened.
        val popup = checkNotNull(signals.filterWindow.popup)
        assertTrue(popup.isShowing)
        // The gap button is found inside the popup's own content view, not in the fragment's view.
        popup.contentView.findViewById<android.view.View>(R.id.gapPriceFilterButton).performClick()

        val end = System.currentTimeMillis() + 5000
        // Each round sleeps 20 ms and idles the main looper. The loop ends when the filter is GAP
        // or after 5 seconds, and the asserts report any timeout.
        while (signals.viewModel.viewState.value?.filter != SignalFilter.GAP && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(SignalFilter.GAP, signals.viewModel.viewState.value?.filter)
        // The same popup must no longer be showing once a filter has been picked.
        assertTrue(!popup.isShowing)
    }
}
