package com.quavenor.fragment.rightpanel

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.cfd.CfdRightPanelDelegate
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A CFD asset opened in the room shows the CFD deal panel, which follows the room's right-panel model (currency, available balance). */
@RunWith(RobolectricTestRunner::class)
class CfdPanelFollowsRightPanelModelTest {

    @Test
    fun cfdPanelObservesTheRoomsRightPanelModel() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        TabHelper.getInstance().openAsset(Asset(1862, InstrumentType.CFD_INSTRUMENT, name = "AAPL"), true)
        ShadowLooper.idleMainLooper()

        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as CfdRightPanelDelegate).panel
        assertSame(panel, instrument.childFragmentManager.fragments.single())
        val model = RightPanelViewModel.get(room)
        assertTrue(model.currency.hasActiveObservers() && model.availableBalance.hasActiveObservers())
    }
}
