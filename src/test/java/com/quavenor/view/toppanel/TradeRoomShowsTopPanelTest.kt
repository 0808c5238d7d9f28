/*
 * Checks the trade room's top panel. The test feeds SourceProvider a hand-made portfolio source,
 * through its private processor, holding one open turbo option on asset 76. It then opens that
 * asset in the tab helper and expects the panel's view model to pick the single-option type and
 * the panel to show a child view.
 */
package com.quavenor.view.toppanel

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.view.toppanel.model.TopPanelType
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import source.PortfolioSource
import source.SourceProvider

/** The trade room's top panel shows the single-option panel when the selected asset has one open option. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsTopPanelTest {

    @Test
    fun oneOpenOptionShowsTheOptionPanel() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment

        // The account's portfolio (nothing in the app feeds it yet: the server's part) holds one turbo option on asset 76.
        val open: List<Position> = listOf(PortfolioPositionAdapter(PortfolioPosition("1", 1, 76, InstrumentType.TURBO_INSTRUMENT)))
        // Open positions emit the one-option list once; the other streams never emit; state emits
        // false.
        val source = object : PortfolioSource {
            override fun observeOpenPositions(): Flowable<List<Position>> = Flowable.just(open)
            override fun observeAssets(): Flowable<Map<Int, Asset>> = Flowable.never()
            override fun observeClosedPositions(): Flowable<List<Position>> = Flowable.never()
            override fun observePendingOrders(): Flowable<List<Order>> = Flowable.never()
            override fun observeExpirations(): Flowable<List<Long>> = Flowable.never()
            override fun observeRates(): Flowable<Map<String, Double>> = Flowable.never()
            override fun observeState(): Flowable<Boolean> = Flowable.just(false)
        }
        // Reflection reaches SourceProvider's private "sources" processor. A BehaviorProcessor
        // keeps its latest item and hands it to later subscribers too.
        @Suppress("UNCHECKED_CAST")
        (SourceProvider::class.java.getDeclaredField("sources").apply { isAccessible = true }
            .get(SourceProvider) as BehaviorProcessor<PortfolioSource>).onNext(source)
        // Opens asset 76 as a turbo instrument, matching the fake position's asset and type.
        TabHelper.getInstance().openAsset(Asset(76, InstrumentType.TURBO_INSTRUMENT, name = "EUR/USD"), true)
        ShadowLooper.idleMainLooper()

        // The panel's type is read from its view model, and a first child shows that something was
        // drawn.
        assertEquals(TopPanelType.OPTION_ITEM, panel.viewModel.topPanelType.value)
        assertNotNull((panel.view as android.view.ViewGroup).getChildAt(0))
    }
}
