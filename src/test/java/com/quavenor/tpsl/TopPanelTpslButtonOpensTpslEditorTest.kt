/*
 * Replaces the app-wide portfolio source in SourceProvider with one holding a single open margin
 * forex position, then opens that position's asset in a tab and clicks the top panel's TP/SL
 * button. It checks that the editor sits in panel_container with the position's uid as its
 * argument. Next it inserts the asset, answers the underlying list and sends a candle, polling the
 * editor's state until its ask is 1.27. The trade fragment's view models are cleared last, and the
 * earlier source is put back if there was one.
 */
package com.quavenor.tpsl

import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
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

/**
 * The TP/SL button of the top panel of a single margin position opens the TP/SL editor for that position, whose
 * state follows the position's asset and quote.
 */
@RunWith(RobolectricTestRunner::class)
class TopPanelTpslButtonOpensTpslEditorTest {

    @Test
    fun tpslButtonOpensTheEditor() {
        ServerRequest.forget("get-underlying-list")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment
        // Position uid "7" on asset 1861, the same id and instrument type as the asset opened
        // below.
        val open: List<Position> = listOf(PortfolioPositionAdapter(PortfolioPosition("7", 1, 1861, InstrumentType.MARGIN_FOREX_INSTRUMENT)))
        // Open positions and state each emit once (state as false); every other stream never
        // emits.
        val source = object : PortfolioSource {
            override fun observeOpenPositions(): Flowable<List<Position>> = Flowable.just(open)
            override fun observeAssets(): Flowable<Map<Int, Asset>> = Flowable.never()
            override fun observeClosedPositions(): Flowable<List<Position>> = Flowable.never()
            override fun observePendingOrders(): Flowable<List<Order>> = Flowable.never()
            override fun observeExpirations(): Flowable<List<Long>> = Flowable.never()
            override fun observeRates(): Flowable<Map<String, Double>> = Flowable.never()
            override fun observeState(): Flowable<Boolean> = Flowable.just(false)
        }
        // Reflection reads the private sources processor of the SourceProvider object, and its
        // current value is saved so it can be restored at the end.
        @Suppress("UNCHECKED_CAST")
        val sources = SourceProvider::class.java.getDeclaredField("sources").apply { isAccessible = true }
            .get(SourceProvider) as BehaviorProcessor<PortfolioSource>
        val before = sources.value
        sources.onNext(source)
        TabHelper.getInstance().openAsset(Asset(1861, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "EUR/USD"), true)
        ShadowLooper.idleMainLooper()

        panel.requireView().findViewById<android.view.View>(R.id.sl_tp)!!.performClick()
        ShadowLooper.idleMainLooper()

        val editor = room.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) as SetTpslFragment
        assertEquals(R.id.panel_container, (editor.requireView().parent as android.view.View).id)
        // The uid "7" given to PortfolioPosition above reaches the editor's arguments.
        assertEquals("7", TpslViewModel.create(room).args?.positionUid)

        // the forex assets are kept app-wide: another test may have loaded them already
        AssetRepository.insertAsset(Asset(1861, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "EUR/USD")).blockingAwait()
        // answerRequest failing is ignored.
        runCatching { answerRequest("get-underlying-list", """{"assets":[{"assetId":1861,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"EUR/USD"}]}""") }
        // A candle for asset 1861 with ask 1.27, the value the state poll below waits for.
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1861,"size":1,"at":1000000000,"bid":1.25,"ask":1.27}}""", false)
        val state = TpslViewModel.create(room).stateData
        val end = System.currentTimeMillis() + 5000
        // Polls up to five seconds, idling the main looper and sleeping 20 ms, until the quote's
        // ask is exactly 1.27.
        while (state.value?.quote?.ask != 1.27 && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("EUR/USD", state.value?.asset?.name)
        assertEquals(1.27, state.value!!.quote.ask, 0.0)
        trade.viewModelStore.clear()
        // If no source was set before, the test's source stays in SourceProvider.
        before?.let { sources.onNext(it) }
    }
}
