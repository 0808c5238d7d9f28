/*
 * Drives the trade room's top panel with a stubbed portfolio source that holds two open binary
 * options on asset 1864. It clicks the panel's sell button and then waits for the analytics log of
 * the sale. The stub is pushed by reflection into SourceProvider's private sources processor, and
 * the previous value is pushed back at the end. Order matters here: the stub must be current
 * before the asset opens, so the panel is built from its positions. The quote is sent only after
 * the click.
 */
package toppanel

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
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.view.toppanel.TopPanelFragment
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import source.PortfolioSource
import source.SourceProvider

/**
 * Two open options on the room's asset show the sell panel, whose sell button sells them ("sell-options") at the asset's
 * next quote, which the sale's trace keeps (first-commit ClosePositionsSingle).
 */
@RunWith(RobolectricTestRunner::class)
class OptionGroupSellButtonSellsItsOptionsTest {

    @Test
    fun sellButtonSellsTheGroup() {
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        val trade = checkNotNull(room.tradeFragment())
        val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment
        // Both adapters wrap positions with ids 41 and 42 on asset 1864, and these ids are what
        // the traced log must list as [41, 42].
        val open: List<Position> = listOf(
            PortfolioPositionAdapter(PortfolioPosition("41", 1, 1864, InstrumentType.BINARY_INSTRUMENT)),
            PortfolioPositionAdapter(PortfolioPosition("42", 1, 1864, InstrumentType.BINARY_INSTRUMENT)),
        )
        // Only the open positions and the state emit. Flowable.never() emits nothing and never
        // completes, so assets, closed positions, orders, expirations and rates stay empty without
        // ending their streams.
        val source = object : PortfolioSource {
            override fun observeOpenPositions(): Flowable<List<Position>> = Flowable.just(open)
            override fun observeAssets(): Flowable<Map<Int, Asset>> = Flowable.never()
            override fun observeClosedPositions(): Flowable<List<Position>> = Flowable.never()
            override fun observePendingOrders(): Flowable<List<Order>> = Flowable.never()
            override fun observeExpirations(): Flowable<List<Long>> = Flowable.never()
            override fun observeRates(): Flowable<Map<String, Double>> = Flowable.never()
            override fun observeState(): Flowable<Boolean> = Flowable.just(false)
        }
        // The cast assumes the private sources field holds a BehaviorProcessor of PortfolioSource,
        // so its current value can be read and replaced.
        @Suppress("UNCHECKED_CAST")
        val sources = SourceProvider::class.java.getDeclaredField("sources").apply { isAccessible = true }
            .get(SourceProvider) as BehaviorProcessor<PortfolioSource>
        // This may be null when nothing has been pushed yet, and in that case nothing is restored
        // at the end.
        val before = sources.value
        sources.onNext(source)
        // Opens the asset through TabHelper directly, and its id 1864 matches the stub's
        // positions.
        TabHelper.getInstance().openAsset(Asset(1864, InstrumentType.BINARY_INSTRUMENT, name = "EUR/USD"), true)
        ShadowLooper.idleMainLooper()

        // Runs before the click, so any "sell-options" request the click sends is made after it.
        dropRequests("sell-options")
        panel.requireView().findViewById<android.view.View>(R.id.sell)!!.performClick()
        // They are sold at the asset's next quote, which the sale's trace keeps (first-commit ClosePositionsSingle).
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1864,"size":1,"at":1000000000,"close":1.25,"bid":1.24,"ask":1.26}}""", false)
        answerRequest("sell-options", "{}")
        // Matches only a log that carries both ids and price 1.25, which is the candle's close
        // rather than its bid of 1.24 or ask of 1.26.
        val traced = { ShadowLog.getLogsForTag("Analytics").any { "event system_close-position" in it.msg && "position_ids=[41, 42]" in it.msg && "price=1.25" in it.msg } }
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, idling the main looper every 20 ms so posted work can run.
        // The assert below fails if the log never came.
        while (!traced() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertTrue(traced())
        // The room is left and the app's own source comes back: later rooms see neither this source nor this room.
        controller.pause().stop().destroy()
        before?.let { sources.onNext(it) }
    }
}
