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
import com.quavenor.dialogs.custodial.CustodialFeeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A margin position with a custodial fee (opened from its row in the horizontal portfolio) shows the fee on its details'
 * body; the fee row opens the position's custodial fee screen, whose model loads the fee's periods of the position's asset.
 */
@RunWith(RobolectricTestRunner::class)
class PositionCustodialFeeRowOpensFeeScreenTest {

    @Test
    fun custodialFeeRowOpensFeeScreen() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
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
            // The service tells the position's custodial fee (sent until the app has it).
            val charged = PortfolioProvider.CachedPortfolioProvider.positions.filter { all -> all.any { it.custodialFee() > 0 } }.test()
            repeat(250) { if (charged.valueCount() == 0) { position(100, "open", ",\"custodial_fee\":1.5"); Thread.sleep(20); ShadowLooper.idleMainLooper() } }
            charged.dispose()
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val page = waitFor { listIn(portfolio.findViewById(R.id.fragmentContainer))?.takeIf { (it.adapter?.count ?: 0) > 0 } }
            PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
                AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
            }
            page.performItemClick(page, 0, 0L)
            ShadowLooper.idleMainLooper()
            val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
            val body = details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder
            val row = waitFor { body.detailsBinding?.custodialFeeContainer?.takeIf { it.visibility == View.VISIBLE } }

            row.performClick()
            val fees = waitFor { portfolio.supportFragmentManager.fragments.firstOrNull { it is CustodialFeeFragment } as CustodialFeeFragment? }
            assertEquals(details.positionId, PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst()
                .first { it.positionId == fees.input.positionId }.id)
            // The screen's model loads the fee's periods for the balance in use: none for a margin position's asset (only
            // crypto assets are charged a custodial fee).
            assertEquals(emptyList<Any>(), waitFor { fees.viewModel.fees.value })
        } finally {
            // the position is again as the other tests answer it: closed, then opened again at its first version
            position(101, "closed", "")
            position(1, "open", "")
            ShadowLooper.idleMainLooper()
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    private fun position(version: Int, status: String, fields: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
        {"id":"77","version":$version,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"$status"$fields}}""", false)

    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
