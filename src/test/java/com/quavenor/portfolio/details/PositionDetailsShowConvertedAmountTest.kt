package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import app.portfolio.margin.PortfolioDetailsBodyHolder
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The details of a position in euros on a dollar balance (opened from its row in the horizontal portfolio) show, on
 * their body's details page, the position's amount in euros and converted into dollars at the exchange rates service's rate.
 */
@RunWith(RobolectricTestRunner::class)
class PositionDetailsShowConvertedAmountTest {

    @Test
    fun detailsShowAmountInBalanceCurrency() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        com.quavenor.core.data.requests.ServerRequest.forget("portfolio.get-positions")
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The service's position changes are followed for the instrument types that are on.
        features.load(SnapshotStateMap<String, Feature>().apply {
            listOf("new-horizontal-portfolio", "margin-cfd").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // The balances and positions are shared by the whole app: if another test's screen asked first, that test gave the same answer.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // The service tells the position's amount in its own currency (sent until the app has it).
            val inEuro = PortfolioProvider.CachedPortfolioProvider.positions.filter { all -> all.any { it.currency == "EUR" } }.test()
            repeat(250) { if (inEuro.valueCount() == 0) { position(2, ",\"amount\":200,\"currency\":\"EUR\""); Thread.sleep(20); ShadowLooper.idleMainLooper() } }
            inEuro.dispose()
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            var page: ListView? = null
            repeat(250) { if ((page?.adapter?.count ?: 0) == 0) { ShadowLooper.idleMainLooper(); page = listIn(portfolio.findViewById<View>(R.id.fragmentContainer)); Thread.sleep(20) } }
            PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
                AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
            }

            checkNotNull(page).performItemClick(page, 0, 0L)
            ShadowLooper.idleMainLooper()
            val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
            val body = details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder
            repeat(250) {
                if (body.detailsBinding?.tvSubtitle?.text.isNullOrEmpty()) {
                    answerSent("exchange-rates.get-exchange-rate", """{"base_currency":"EUR","quote_currency":"USD","rate":1.1}""")
                    Thread.sleep(20)
                    ShadowLooper.idleMainLooper()
                }
            }

            val share = checkNotNull(body.detailsBinding)
            assertTrue(share.title.text.toString(), share.title.text.contains("200")) // in euros
            val converted = share.tvSubtitle.text.toString()
            assertTrue(converted, converted.contains("220")) // 200 EUR at 1.1
        } finally {
            // the position is again as the other tests answer it
            position(3, "")
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    private fun position(version: Int, fields: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
        {"id":"77","version":$version,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"open"$fields}}""", false)

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
