/*
 * Loads one calendar event, id 7, into the market analysis list. It then hands WebSocketHandler a
 * calendar-event-changed message for the same id with a new header and reads the list again. Among
 * the pager texts that begin with Nonfarm, only the changed header may remain, which shows that
 * the old row is replaced rather than kept beside the new one. The events request name is
 * forgotten in finally.
 */
package com.quavenor.marketanalysis

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A listed event of the market analysis screen's economic calendar that the server tells has changed shows as changed. */
@RunWith(RobolectricTestRunner::class)
class MarketAnalysisCalendarShowsChangedEventTest {

    @Test
    fun changedEventReplacesItsRow() {
        ServerRequest.forget("get-calendar-events")
        dropRequests("get-calendar-events")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            val trade = checkNotNull(room.tradeFragment())
            trade.deepLinkManager.post(OpenMarketAnalysis)
            ShadowLooper.idleMainLooper()
            answerRequest("get-calendar-events", """{"events":[{"id":7,"time":1766160000000,"active_ids":[1],"header":"Nonfarm Payrolls"}]}""")
            ShadowLooper.idleMainLooper()

            // The message keeps id 7, its time and its active_ids, and changes only the header.
            WebSocketHandler.handleText("""{"name":"calendar-event-changed","msg":{"id":7,"time":1766160000000,"active_ids":[1],"header":"Nonfarm Payrolls: 256K"}}""", false)
            // Idling lets the change reach the list before the list is read.
            ShadowLooper.idleMainLooper()
            val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
            val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
            // Unlike the walks in the other tests, this one returns the texts themselves and skips
            // views that are not TextViews.
            fun rows(view: View): List<String> =
                if (view is ViewGroup) (0 until view.childCount).flatMap { rows(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())
            // The prefix filter would keep both the old and the new header if both were shown, so
            // a single changed entry proves the row was replaced.
            assertEquals(listOf("Nonfarm Payrolls: 256K"), rows(analysis.binding.pager).filter { it.startsWith("Nonfarm") })
        } finally {
            ServerRequest.forget("get-calendar-events")
        }
    }
}
