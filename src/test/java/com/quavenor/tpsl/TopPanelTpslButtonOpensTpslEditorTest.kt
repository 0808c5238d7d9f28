package com.quavenor.tpsl

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.view.toppanel.TopPanelFragment
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import source.PortfolioSource
import source.SourceProvider

/** The TP/SL button of the top panel of a single margin position opens the TP/SL editor for that position. */
@RunWith(RobolectricTestRunner::class)
class TopPanelTpslButtonOpensTpslEditorTest {

    @Test
    fun tpslButtonOpensTheEditor() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment
        val open: List<Position> = listOf(PortfolioPositionAdapter(PortfolioPosition("7", 1, 1861, InstrumentType.MARGIN_FOREX_INSTRUMENT)))
        val source = object : PortfolioSource {
            override fun observeOpenPositions(): Flowable<List<Position>> = Flowable.just(open)
            override fun observeAssets(): Flowable<Map<Int, Asset>> = Flowable.never()
            override fun observeClosedPositions(): Flowable<List<Position>> = Flowable.never()
            override fun observePendingOrders(): Flowable<List<Order>> = Flowable.never()
            override fun observeExpirations(): Flowable<List<Long>> = Flowable.never()
            override fun observeRates(): Flowable<Map<String, Double>> = Flowable.never()
            override fun observeState(): Flowable<Boolean> = Flowable.just(false)
        }
        @Suppress("UNCHECKED_CAST")
        (SourceProvider::class.java.getDeclaredField("sources").apply { isAccessible = true }
            .get(SourceProvider) as BehaviorProcessor<PortfolioSource>).onNext(source)
        TabHelper.getInstance().openAsset(Asset(1861, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "EUR/USD"), true)
        ShadowLooper.idleMainLooper()

        panel.requireView().findViewById<android.view.View>(R.id.sl_tp)!!.performClick()
        ShadowLooper.idleMainLooper()

        val editor = room.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) as SetTpslFragment
        assertEquals(R.id.panel_container, (editor.requireView().parent as android.view.View).id)
        assertEquals("7", TpslViewModel.create(room).args?.positionUid)
        trade.viewModelStore.clear()
    }
}
