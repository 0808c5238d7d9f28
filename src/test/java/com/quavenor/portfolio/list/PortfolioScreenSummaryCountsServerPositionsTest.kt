/*
 * Opens the portfolio screen the same way as the list test and answers the positions request with
 * two open positions: one MARGIN_CFD_INSTRUMENT and one INVEST_INSTRUMENT. It then waits for the
 * summary TextView to get text. The assertion expects the invest position to be left out of the
 * open count, so two served positions give "Open 1", and with no orders answered the summary reads
 * "Pending 0".
 */
package com.quavenor.portfolio.list

import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The portfolio screen opened from the room sums up the positions the server answers: the open ones (invest aside) and the pending orders. */
@RunWith(RobolectricTestRunner::class)
class PortfolioScreenSummaryCountsServerPositionsTest {

    @Test
    fun summaryCountsTheServedPositions() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val screen = (portfolio.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PortfolioListFragment).requireView() as ViewGroup

        // The server answers the positions request, unless another test's screen already got them (they are shared).
        runCatching { answerRequest("portfolio.get-positions", """{"positions":[
            {"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"},
            {"id":"78","version":1,"active_id":6,"instrument_type":"INVEST_INSTRUMENT","status":"OPEN"}]}""") }
        // The summary is the first child of the fragment's root view. The loop stops as soon as
        // its text is not empty, so the first text set is the one compared.
        val summary = screen.getChildAt(0) as TextView
        val end = System.currentTimeMillis() + 5000
        while (summary.text.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The expected string holds the exact separator, a space, a middle dot and a space, so any
        // change to the summary's format fails this line.
        assertEquals("Open 1 · Pending 0", summary.text.toString())
    }
}
