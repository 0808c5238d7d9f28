/*
 * Builds a trade room and taps a margin forex asset in the asset list. Then checks that the
 * instrument fragment's delegate is a MarginRightPanelDelegate whose panel is the single child
 * fragment and is attached to a parent view.
 */
package com.quavenor.instrument

import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelDelegate
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room shows, beside the chart, the right panel that the factory picks for the selected asset. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsRightPanelTest {

    @Test
    fun marginAssetShowsTheMarginPanel() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        tapAssetInList(room, """{"assetId":1861,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"EUR/USD"}""")
        ShadowLooper.idleMainLooper()

        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val delegate = instrument.delegate as MarginRightPanelDelegate
        // single() fails the test if the instrument fragment holds no child fragment or more than
        // one.
        val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
        assertSame(panel, delegate.panel)
        // A non-null parent shows that the panel's view was added to the layout, not only created.
        assertNotNull(panel.view?.parent)
    }
}
