/*
 * Robolectric test that tapping the trade room's micro portfolio panel starts PortfolioActivity
 * and that it shows the portfolio list. It clicks the first child of the container found by
 * TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID, takes the started intent from Robolectric's record,
 * builds the activity from that intent, and checks the fragment in R.id.fragmentContainer.
 */
package com.quavenor.portfolio.activity

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.portfolio.list.PortfolioListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A tap on the trade room's small portfolio panel starts the portfolio screen on a phone, which shows the portfolio list. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomOpensPortfolioTest {

    @Test
    fun tradeRoomOpensThePortfolioScreen() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        // The first child is the panel; a null from getChildAt would throw before any assert.
        trade.requireView().findViewById<android.view.ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
            .getChildAt(0).performClick()

        // nextStartedActivity takes the intent the click started; null here means no activity was
        // started.
        val intent = shadowOf(room).nextStartedActivity
        assertEquals(PortfolioActivity::class.java.name, intent.component?.className)
        // Built from the same intent, so the portfolio screen gets the extras the trade room put
        // in.
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // The main looper is idled first so the list fragment's transaction is committed.
        val shown = portfolio.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(shown is PortfolioListFragment)
    }
}
