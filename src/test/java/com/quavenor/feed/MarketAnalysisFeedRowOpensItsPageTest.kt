/*
 * Opens market analysis in the trade room through a deep link, answers the "get-feed" request with
 * two items and checks that the pager lists both titles in order. Tapping the first row must start
 * the portrait market analysis activity, which the test builds from the started intent; its feed
 * page must load the first item's URL. The analysis fragment is found under the left panel's child
 * fragments, and titles are gathered by walking the pager's view tree.
 */
package com.quavenor.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.marketanalysis.MarketAnalysisFragment
import com.quavenor.marketanalysis.MarketAnalysisPortraitActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The market analysis screen that a deep link opens lists the news feed the server answers, a row each; a tap on a row opens the item's page in the portrait market analysis. */
@RunWith(RobolectricTestRunner::class)
class MarketAnalysisFeedRowOpensItsPageTest {

    @Test
    fun feedRowOpensItsPage() {
        // Dropped before the room is built, so only a request the room sends takes the answer
        // given further down.
        dropRequests("get-feed")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // checkNotNull fails the test at once if the room has no trade fragment.
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenMarketAnalysis)
        ShadowLooper.idleMainLooper()
        // The second item has no summary or reaction count, so a row must still be built when
        // those fields are absent.
        answerRequest("get-feed", """{"items":[{"id":41,"content_type":"article","title":"Oil climbs","url":"https://news.example/oil","summary":"Brent up 3%","published_at":1766160000,"reaction_count":2},
            {"id":42,"content_type":"video","title":"Gold steady","url":"https://news.example/gold","published_at":1766160000}]}""")
        ShadowLooper.idleMainLooper()

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
        // Recursive walk: groups give their children's TextViews, a leaf gives itself if it is a
        // TextView, otherwise nothing.
        fun texts(view: View): List<TextView> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)
        // Only views with the title id count, in view-tree order, so the list follows the pager's
        // row order.
        val titles = texts(analysis.binding.pager).filter { it.id == R.id.title }
        assertEquals(listOf("Oil climbs", "Gold steady"), titles.map { it.text.toString() })

        (titles.first().parent as View).performClick()
        // Robolectric does not launch activities itself, so the intent the tap started is read
        // from the shadow and used to build the portrait activity.
        val started = shadowOf(room).nextStartedActivity
        val portrait = Robolectric.buildActivity(MarketAnalysisPortraitActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        val page = portrait.supportFragmentManager.fragments.filterIsInstance<FeedWebFragment>().single()
        // The page's URL must be the first item's, which ties the page to the tapped row.
        assertEquals("https://news.example/oil", shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
