/*
 * Builds the room activity and clicks the first child of its trade fragment's micro-portfolio
 * container. It then starts the portfolio activity with the intent that the click started. After
 * answering the positions request, it pumps the main looper until the list fragment's RecyclerView
 * has at least one child or five seconds pass.
 */
package com.quavenor.portfolio.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The portfolio screen opened from the room lists an open position that the server answers, a row for it. */
@RunWith(RobolectricTestRunner::class)
class PortfolioScreenListsServerPositionTest {

    @Test
    fun serverPositionHasARow() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // The list is the second child, index 1, of the fragment's root view; the summary test
        // reads index 0 as the summary text.
        val list = ((portfolio.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PortfolioListFragment).requireView() as ViewGroup).getChildAt(1) as RecyclerView

        // The server answers the positions request, unless another test's screen already got them (they are shared).
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        // The answer may need several looper turns to reach the list, so each pass idles the main
        // looper and then sleeps 20 ms, letting work off the main thread post back before the next
        // check.
        val end = System.currentTimeMillis() + 5000
        while (list.childCount == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(list.childCount > 0)
    }
}
