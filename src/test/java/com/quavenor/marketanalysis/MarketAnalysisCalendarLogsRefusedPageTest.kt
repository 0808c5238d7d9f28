/*
 * Opens market analysis by deep link and answers the calendar events request with a message and a
 * status instead of an events list. It then checks that a log entry tagged
 * ForexCalendarViewModel.TAG begins with "Error occurred". The request name is forgotten and
 * dropped before the room is built and forgotten again in finally.
 */
package com.quavenor.marketanalysis

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A page of the economic calendar that the server refuses is logged under the calendar's tag (first-commit MappingFunction2 kind 2). */
@RunWith(RobolectricTestRunner::class)
class MarketAnalysisCalendarLogsRefusedPageTest {

    @Test
    fun refusedPageIsLogged() {
        ServerRequest.forget("get-calendar-events")
        dropRequests("get-calendar-events")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenMarketAnalysis)
            ShadowLooper.idleMainLooper()
            answerRequest("get-calendar-events", """{"message":"refused"},"status":4000""")
            // Idles the looper with no sleep until the entry shows or 5 s pass. Only the assertion
            // after the loop fails the test.
            val end = System.currentTimeMillis() + 5000
            // Only each message's first line is compared, so any lines logged after it make no
            // difference.
            fun logged() = ShadowLog.getLogsForTag(ForexCalendarViewModel.TAG).any { it.msg.lineSequence().first() == "Error occurred" }
            while (!logged() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            assertTrue(logged())
        } finally {
            // Runs even when the assertion fails.
            ServerRequest.forget("get-calendar-events")
        }
    }
}
