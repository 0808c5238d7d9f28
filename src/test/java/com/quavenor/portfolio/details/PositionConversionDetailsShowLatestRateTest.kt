/*
 * Drives the trade room into the horizontal portfolio, keeps pushing a euro margin position on
 * asset 7 over the socket until a row shows its count 7.77, and opens that row's details. It then
 * keeps answering the exchange-rate request until the details body's subtitle is filled, taps the
 * subtitle, and waits for the conversion fragment to show the rate from rate(). The flags go
 * through the application's feature store and the position events go through a static handler, so
 * the finally block closes the position and empties the flags whatever the outcome.
 */
package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import app.portfolio.margin.PortfolioDetailsBodyHolder
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.portfolio.currency_conversion.OpenPositionConversionFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A tap on the converted amount of a euro position's details (on a dollar balance) opens its conversion details
 * (first-commit PortfolioDetailsViewModel.observeCurrencyConversion, OpenPositionRateUseCaseImpl): the latest rate of
 * euros into dollars, as the exchange rates service tells it.
 */
@RunWith(RobolectricTestRunner::class)
class PositionConversionDetailsShowLatestRateTest {

    @Test
    fun conversionDetailsShowTheLatestRate() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply {
            listOf("new-horizontal-portfolio", "margin-cfd").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        // Asset 7 is quoted in EUR, so the position on active_id 7 is a euro position next to the
        // USD balance answered below; blockingAwait makes the insert finish before the room
        // starts.
        AssetRepository.insertAsset(Asset(7, InstrumentType.MARGIN_CFD_INSTRUMENT, name = "Asset 7", currencyRight = "EUR")).blockingAwait()
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // runCatching lets the test go on if answerRequest throws, so the balances may come
            // from an earlier answer.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            runCatching { answerRequest("portfolio.get-positions", // as the other portfolio tests answer it
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            var page: ListView? = null
            var row = -1 // the row of the position's count
            // There are up to 250 passes of at least 20 ms each, about five seconds. Each pass
            // re-sends the open position, idles the looper and searches the list for 7.77. Once
            // row is found, the remaining passes do nothing.
            repeat(250) { if (row < 0) {
                position(1, "open")
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
                page = listIn(portfolio.findViewById<View>(R.id.fragmentContainer))
                // firstOrNull gives null when no item's text holds 7.77, and the elvis keeps row
                // at -1 so the next pass tries again.
                row = page?.adapter?.let { list -> (0 until list.count).firstOrNull { "7.77" in list.getItem(it).toString() } } ?: -1
            } }
            checkNotNull(page).performItemClick(page, row, 0L)
            ShadowLooper.idleMainLooper()
            val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
            // The body presenter is looked up by the view id of the details content.
            val body = details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder
            // The subtitle stays empty until a rate has come in, so each pass answers the rate
            // request again.
            repeat(250) { if (body.detailsBinding?.tvSubtitle?.text.isNullOrEmpty()) { rate(); Thread.sleep(20); ShadowLooper.idleMainLooper() } }

            checkNotNull(body.detailsBinding).tvSubtitle.performClick()
            var conversion: OpenPositionConversionFragment? = null
            // On the first pass conversion is null, so the condition is true and the fragment is
            // looked up; later passes stop once its latestRate text is non-empty.
            repeat(250) { if (conversion?.latestRate?.text.isNullOrEmpty()) {
                rate(); Thread.sleep(20); ShadowLooper.idleMainLooper()
                conversion = portfolio.supportFragmentManager.fragments.filterIsInstance<OpenPositionConversionFragment>().firstOrNull()
            } }
            // 1.1 is the rate in rate()'s answer; checkNotNull fails if the conversion screen
            // never opened.
            assertEquals("1.1", checkNotNull(conversion).latestRate.text.toString())
        } finally {
            // The closing event carries version 2, above the version 1 the loop sent. The flags
            // are reset by loading an empty map.
            position(2, "closed")
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * The base is EUR and the quote is USD, matching the asset's currency and the balance's
     * currency.
     */
    private fun rate() = answerSent("exchange-rates.get-exchange-rate", """{"base_currency":"EUR","quote_currency":"USD","rate":1.1}""")

    /**
     * active_id 7 ties this position to the inserted euro asset; its id 79 differs from position
     * 77 in the positions answer.
     */
    private fun position(version: Int, status: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
        {"id":"79","version":$version,"active_id":7,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"$status","count":7.77,"amount":200,"currency":"EUR"}}""", false)

    /**
     * A depth-first search that returns the first ListView in child order, or null when the tree
     * has none.
     */
    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
