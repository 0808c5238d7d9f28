/*
 * Opens market analysis by deep link and answers the events request with one event, then finds
 * that event's row by its header text. It taps the row and answers the event info request. The
 * details fragment found among the left panel's child fragments must then show the details text
 * from that answer. Every answer is followed by idling the main looper so the screen takes it in
 * before the next step.
 */
package com.quavenor.marketanalysis

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.forexcalendar.detail.ForexCalendarDetailFragment
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The market analysis screen that a deep link opens lists the economic calendar's events the server answers, a row each; a tap on a row opens the event's details. */
@RunWith(RobolectricTestRunner::class)
class MarketAnalysisListsCalendarEventsTest {

    @Test
    fun calendarEventShowsAsARowThatOpensItsDetails() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenMarketAnalysis)
        ShadowLooper.idleMainLooper()
        answerRequest("get-calendar-events", """{"events":[{"id":7,"time":1766160000000,"active_ids":[1],"header":"Nonfarm Payrolls"}]}""")
        ShadowLooper.idleMainLooper()

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
        fun rows(view: View): List<TextView> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { rows(view.getChildAt(it)) } else listOfNotNull(view as? TextView)
        // single fails if the header shows in no text view or in more than one.
        val row = rows(analysis.binding.pager).single { it.text.toString() == "Nonfarm Payrolls" }

        row.performClick()
        ShadowLooper.idleMainLooper()
        // This info answer carries the details text that the last assertion looks for.
        answerRequest("get-calendar-event-info", """{"events":[{"id":7,"time":1766160000000,"header":"Nonfarm Payrolls","details":"Jobs added in the month"}]}""")
        ShadowLooper.idleMainLooper()
        // single also fails if the tap added no details fragment or more than one.
        val details = panel.childFragmentManager.fragments.filterIsInstance<ForexCalendarDetailFragment>().single()
        assertTrue(rows(details.requireView()).any { it.text.toString() == "Jobs added in the month" })
    }
}
