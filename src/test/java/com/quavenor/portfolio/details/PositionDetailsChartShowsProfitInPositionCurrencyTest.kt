/*
 * Serves a GBP currency with its own mask and dollar rate, then pushes position 77 in GBP until
 * the cached provider holds it. It opens that position's details from the portfolio and checks
 * that the chart window takes its profit mask and dollar rate from the GBP entry. Positions,
 * currencies and flags are held by the app for later tests, so the cached requests are forgotten
 * before and after, and the position is pushed again without a currency.
 */
package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A position's details (opened from its portfolio row) bind their chart window through first-commit
 * PositionTpslSource.bindChart, the base of the position's details streams: the chart shows profits with the mask and
 * dollar rate of the position's currency, as the server lists it.
 */
@RunWith(RobolectricTestRunner::class)
class PositionDetailsChartShowsProfitInPositionCurrencyTest {

    @Test
    fun chartShowsProfitsInThePositionsCurrency() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply {
            listOf("new-horizontal-portfolio", "margin-cfd").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        // Forgetting the kept answers makes the app ask for positions and currencies again, so the
        // answers given below are the ones it uses.
        ServerRequest.forget("portfolio.get-positions")
        ServerRequest.forget("get-currencies-list")
        dropRequests("get-currencies-list") // the chart's currency is this test's
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // This is not wrapped in runCatching, so any failure to answer ends the test here. £%s
            // and 1.27 are the values the chart window must show.
            answerRequest("get-currencies-list", """{"currencies":[{"id":31,"name":"GBP","mask":"£%s","precision":2,"rate":1.27}]}""")
            // The balances and positions are shared by the whole app: if another test's screen asked first, that test gave the same answer.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // The service tells the position's currency (sent until the app has it).
            val inPounds = PortfolioProvider.CachedPortfolioProvider.positions.filter { all -> all.any { it.currency == "GBP" } }.test()
            // The currency rides on version 4 of the position and is sent up to 250 times, with 20
            // ms and a looper idle after each send, until the observer has seen a list with a GBP
            // position.
            repeat(250) { if (inPounds.valueCount() == 0) { position(4, ",\"currency\":\"GBP\""); Thread.sleep(20); ShadowLooper.idleMainLooper() } }
            // The observer only served as the loop's condition.
            inPounds.dispose()
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val page = waitFor { listIn(portfolio.findViewById(R.id.fragmentContainer))?.takeIf { (it.adapter?.count ?: 0) > 0 } }
            PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
                AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
            }

            page.performItemClick(page, 0, 0L)
            val details = waitFor { portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as? PortfolioDetailsFragment }
            val window = details.viewModel.chartWindow
            // The mask reads %s before it is bound, so waitFor treats %s as not ready and polls
            // until another mask arrives. That mask must then be £%s.
            assertEquals("£%s", waitFor { window.profitMaskText.takeIf { it != "%s" } })
            // A delta of 0.0 asks for exactly the 1.27 of the currencies answer.
            assertEquals(1.27, window.dollarRate, 0.0)
        } finally {
            // Version 5 is above the 4 used above, and the event carries no currency field.
            position(5, "") // the position is again as the other tests answer it
            // The next test asks for positions and currencies again instead of reusing this test's
            // GBP answers.
            listOf("portfolio.get-positions", "get-currencies-list").forEach { ServerRequest.forget(it) }
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * fields is spliced right after the status, so it is empty or begins with a comma; status is
     * always open here.
     */
    private fun position(version: Int, fields: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
        {"id":"77","version":$version,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"open"$fields}}""", false)

    /**
     * Polls get every 20 ms for about five seconds, idling the main looper before each try. A last
     * try after the deadline throws from checkNotNull if it still yields null.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }

    /**
     * Walks the views depth-first and returns the first ListView in child order, or null.
     */
    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
