/*
 * Checks that the economic calendar list pages in both directions. After a first page of 100
 * events, a scroll to the bottom and then a scroll to the top are each followed by one more
 * answered page, which must show at that end. The list's ScrollView is found inside the pager and
 * given a fixed size of 1000 by 100 so its content overflows. It is then scrolled directly.
 * Headers are read by walking the view tree and leaving out texts that begin with a digit.
 */
package com.quavenor.marketanalysis

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The market analysis screen's economic calendar loads the newer events' page when scrolled to its end, the older ones' when scrolled to its top. */
@RunWith(RobolectricTestRunner::class)
class MarketAnalysisCalendarLoadsNextPagesTest {

    @Test
    fun scrollingToAnEndLoadsThatWaysPage() {
        ServerRequest.forget("get-calendar-events")
        dropRequests("get-calendar-events")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            val trade = checkNotNull(room.tradeFragment())
            trade.deepLinkManager.post(OpenMarketAnalysis)
            ShadowLooper.idleMainLooper()
            // Builds 100 events with ids 1 to 100 at one time, far more rows than fit in the 100
            // px height set below.
            val page = (1..100).joinToString(",") { """{"id":$it,"time":1766160000000,"active_ids":[1],"header":"Event $it"}""" }
            answerRequest("get-calendar-events", """{"events":[$page]}""")
            ShadowLooper.idleMainLooper()

            val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
            val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
            // Returns the view itself followed by all its descendants, depth first, so that
            // ViewGroups such as the ScrollView are found too.
            fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
            val list = views(analysis.binding.pager).filterIsInstance<ScrollView>().single()
            fun headers() = views(list).filterIsInstance<TextView>().map { it.text.toString() }.filterNot { it.first().isDigit() }
            // Without an exact measure and layout the ScrollView has no height and no scroll
            // range. Making it 100 px tall against 100 rows gives it room to scroll.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 100)

            // ScrollView clamps the offset to its scroll range, so Int.MAX_VALUE lands at the
            // bottom.
            list.scrollTo(0, Int.MAX_VALUE)
            // Id 101 follows the first page's last id and has a later time, so its header must end
            // the list.
            answerRequest("get-calendar-events", """{"events":[{"id":101,"time":1766246400000,"active_ids":[1],"header":"Retail Sales"}]}""")
            ShadowLooper.idleMainLooper()
            assertEquals("Retail Sales", headers().last())

            list.scrollTo(0, 0)
            // Id 0 comes before id 1 and has an earlier time, so its header must head the list.
            answerRequest("get-calendar-events", """{"events":[{"id":0,"time":1766073600000,"active_ids":[1],"header":"Trade Balance"}]}""")
            ShadowLooper.idleMainLooper()
            assertEquals("Trade Balance", headers().first())
        } finally {
            ServerRequest.forget("get-calendar-events")
        }
    }
}
