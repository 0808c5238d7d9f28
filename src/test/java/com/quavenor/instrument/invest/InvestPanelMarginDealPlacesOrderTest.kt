/*
 * Turns on the "invest" and "invest-margin-deals" features in the app's feature store and opens
 * invest asset 3119. It answers the instruments request with one instrument keyed "3119-a" and
 * pushes a held position through WebSocketHandler until the panel shows an invested amount. It
 * then clicks sell and reads the "place-order" message from the handler's pending queue. That
 * order must name instrument 3119-a, asset 3119 and the position's count 2.0. The finally block
 * clears the features, the stored requests and the opened tab, because these live in app-wide
 * singletons shared by later tests.
 */
package com.quavenor.instrument.invest

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * With "invest-margin-deals" on, the invest panel's deal is placed as a margin order (first-commit
 * BalanceMarginalOrderGateway, MarginalOrderRequestBuilder): "place-order" on the instrument the tab's terms name.
 */
@RunWith(RobolectricTestRunner::class)
class InvestPanelMarginDealPlacesOrderTest {

    @Test
    fun marginDealPlacesOrderOnTheAssetsInstrument() {
        // The feature store belongs to the application's core component, so what load() puts there
        // stays for every screen until features.clear() in finally.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply {
            put("invest", Feature("invest", "enabled", null, null))
            put("invest-margin-deals", Feature("invest-margin-deals", "enabled", null, null))
        })
        // Forgets what is stored for get-instruments before the activity starts; the same call in
        // finally leaves nothing behind for the next test.
        ServerRequest.forget("get-instruments")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // Called after setup and before the tap, so only get-instruments requests from the tap
            // onward remain for the answer below.
            dropRequests("get-instruments")
            tapAssetInList(room, """{"assetId":3119,"instrumentType":"INVEST_INSTRUMENT","name":"AMZN"}""")
            ShadowLooper.idleMainLooper()
            // The one instrument's key "3119-a" and activeId 3119 are what the order must later
            // carry as instrument_id and asset_id.
            answerRequest("get-instruments", """{"instruments":[{"key":"3119-a","spread":0.1,"activeId":3119,"isHidden":false}]}""")
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            // A held open position: id 4343 with count 2.0 and invest 300.0; the count is expected
            // again in the order.
            val held = """{"id":"4343","version":1,"active_id":3119,"instrument_type":"INVEST_INSTRUMENT","status":"OPEN","count":2.0,"invest":300.0}"""
            runCatching { answerRequest("portfolio.get-positions", """{"positions":[]}""") }

            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val panel = instrument.delegate as InvestDelegate
            // The lambda resends the position change on every pass, so a message handled before
            // the panel was ready is repeated until textInvested has text.
            waitUntil {
                WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":$held}""", false)
                panel.binding.textInvested.text.isNotEmpty()
            }
            // Drops any queued place-order, so the message found below can only come from the sell
            // click.
            dropRequests("place-order")
            panel.binding.btnSell.performClick()

            val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
            waitUntil { pending.any { "\"place-order\"" in it as String } }
            // first() takes the earliest matching message in the queue.
            val order = pending.first { "\"place-order\"" in it as String }.toString()
            // The order text is the assertion's message, so a failure prints what was sent.
            assertTrue(order, "\"instrument_id\":\"3119-a\"" in order && "\"asset_id\":3119" in order && "\"count\":2.0" in order)
            answerRequest("place-order", """{"order":null}""")
        } finally {
            features.clear()
            ServerRequest.forget("get-instruments")
            ServerRequest.forget("place-order")
            // Closes every tab opened for asset 3119.
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 3119 }.forEach { closeTab(it.tabId()) } }
        }
    }

    /**
     * Polls up to 10 s, idling the looper and sleeping 20 ms per pass. The final assertTrue calls
     * done() once more, which in the position loop sends the change one extra time.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
