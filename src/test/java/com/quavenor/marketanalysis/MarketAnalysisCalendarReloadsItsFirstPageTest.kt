/*
 * Checks the calendar's first outgoing request and what the screen shows before and after its
 * answer. After the deep link opens market analysis, exactly one pending request may name
 * get-calendar-events, and it must carry offset 0 and direction down. Before the answer, the pager
 * must hold no TextView. After the answer, the answered header must be its only text apart from
 * those beginning with a digit. The request is read as a string from WebSocketHandler's static
 * pending queue by reflection.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The economic calendar's first state asks a reload (CaseDispatchHandler kind 7): its first page down from offset 0 is
 * asked of the server, the calendar shows nothing before the answer, then the answered page.
 */
@RunWith(RobolectricTestRunner::class)
class MarketAnalysisCalendarReloadsItsFirstPageTest {

    /**
     * get(null) reads a static field, with isAccessible set first. Being a getter, the property
     * redoes the lookup on each access, so it sees the queue as it is at that moment.
     */
    private val pending get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    @Test
    fun firstPageIsReloadedThenShown() {
        ServerRequest.forget("get-calendar-events")
        dropRequests("get-calendar-events")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            val trade = checkNotNull(room.tradeFragment())
            trade.deepLinkManager.post(OpenMarketAnalysis)
            ShadowLooper.idleMainLooper()
            val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
            val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
            fun rows(view: View): List<TextView> =
                if (view is ViewGroup) (0 until view.childCount).flatMap { rows(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

            // single fails unless exactly one queued request contains the name in quotes, as the
            // JSON text holds it.
            val request = pending.map { it as String }.single { "\"get-calendar-events\"" in it }
            // The request text is the failure message, so a wrong offset or direction prints the
            // whole request.
            assertTrue(request, "\"offset\":0" in request && "\"direction\":\"down\"" in request)
            // Before the answer, the pager must hold no TextView at all, not even an empty label.
            assertEquals(emptyList<TextView>(), rows(analysis.binding.pager))
            answerRequest("get-calendar-events", """{"events":[{"id":5,"time":1766160000000,"active_ids":[1],"header":"CPI"}]}""")
            ShadowLooper.idleMainLooper()
            // Texts that start with a digit are left out, so CPI must be the only one remaining.
            assertEquals(listOf("CPI"), rows(analysis.binding.pager).map { it.text.toString() }.filterNot { it.first().isDigit() })
        } finally {
            ServerRequest.forget("get-calendar-events")
        }
    }
}
