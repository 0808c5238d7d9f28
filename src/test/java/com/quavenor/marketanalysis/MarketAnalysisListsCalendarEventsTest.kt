package com.quavenor.marketanalysis

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The market analysis screen that a deep link opens lists the economic calendar's events the server answers, a row each. */
@RunWith(RobolectricTestRunner::class)
class MarketAnalysisListsCalendarEventsTest {

    @Test
    fun calendarEventShowsAsARow() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenMarketAnalysis)
        ShadowLooper.idleMainLooper()
        answerRequest("get-calendar-events", """{"events":[{"id":7,"time":1766160000000,"active_ids":[1],"header":"Nonfarm Payrolls"}]}""")
        ShadowLooper.idleMainLooper()

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
        fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())
        assertTrue(texts(analysis.binding.pager).contains("Nonfarm Payrolls"))
    }
}
