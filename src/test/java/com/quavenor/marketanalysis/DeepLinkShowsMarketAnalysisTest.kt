package com.quavenor.marketanalysis

import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenMarketAnalysis
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A market-analysis deep link that reaches the trade room shows the market analysis screen (its pager up) in the room's left panel. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkShowsMarketAnalysisTest {

    @Test
    fun deepLinkShowsTheMarketAnalysis() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenMarketAnalysis)
        ShadowLooper.idleMainLooper()

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val analysis = panel.childFragmentManager.fragments.filterIsInstance<MarketAnalysisFragment>().single()
        assertEquals(analysis.view, analysis.binding.root)
    }
}
