/*
 * Pushes a stub portfolio source with two open margin-forex deals, ids 31 and 32 on asset 1863,
 * and opens that asset from the list. It checks that the top panel is titled with the asset's name
 * and clicks its close button. A candle for 1863 follows the click, and the close-position-batch
 * request is answered with an empty object. The stub enters SourceProvider's private sources
 * processor by reflection, and the previous value is pushed back after the activity is destroyed.
 */
package toppanel

import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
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

/** Two open deals on the room's asset show the group panel, headed by the asset, whose close button closes them all. */
@RunWith(RobolectricTestRunner::class)
class TopPanelGroupClosesAllItsDealsTest {

    @Test
    fun groupPanelClosesAllItsDeals() {
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        val trade = checkNotNull(room.tradeFragment())
        val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment
        // Both deals sit on asset 1863, the same id as the asset tapped below.
        val open: List<Position> = listOf(
            PortfolioPositionAdapter(PortfolioPosition("31", 1, 1863, InstrumentType.MARGIN_FOREX_INSTRUMENT)),
            PortfolioPositionAdapter(PortfolioPosition("32", 1, 1863, InstrumentType.MARGIN_FOREX_INSTRUMENT)),
        )
        // Only the open positions and the state emit. The never() streams stay silent and are
        // never completed.
        val source = object : PortfolioSource {
            override fun observeOpenPositions(): Flowable<List<Position>> = Flowable.just(open)
            override fun observeAssets(): Flowable<Map<Int, Asset>> = Flowable.never()
            override fun observeClosedPositions(): Flowable<List<Position>> = Flowable.never()
            override fun observePendingOrders(): Flowable<List<Order>> = Flowable.never()
            override fun observeExpirations(): Flowable<List<Long>> = Flowable.never()
            override fun observeRates(): Flowable<Map<String, Double>> = Flowable.never()
            override fun observeState(): Flowable<Boolean> = Flowable.just(false)
        }
        // Reflection reaches SourceProvider's private sources field, and its current value is
        // saved before the stub replaces it.
        @Suppress("UNCHECKED_CAST")
        val sources = SourceProvider::class.java.getDeclaredField("sources").apply { isAccessible = true }
            .get(SourceProvider) as BehaviorProcessor<PortfolioSource>
        // When this is null, nothing is restored at the end.
        val before = sources.value
        sources.onNext(source)
        tapAssetInList(controller.get(), """{"assetId":1863,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"AUD/USD"}""")
        ShadowLooper.idleMainLooper()

        // The title is read after a single idleMainLooper with no polling, so it must be set by
        // then.
        assertEquals("AUD/USD", panel.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        panel.requireView().findViewById<TextView>(R.id.close)!!.performClick()
        // The batch goes at the asset's next quote.
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1863,"size":1,"at":1000000000,"close":0.7,"bid":0.69,"ask":0.71}}""", false)
        // Answered with an empty object. After this, only the teardown runs.
        answerRequest("close-position-batch", "{}")
        // The room is left and the app's own source comes back: later rooms see neither this source nor this room.
        controller.pause().stop().destroy()
        before?.let { sources.onNext(it) }
    }
}
