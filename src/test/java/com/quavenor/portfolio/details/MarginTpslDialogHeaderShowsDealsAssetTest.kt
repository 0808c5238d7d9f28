package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The margin TP/SL dialog opened on a margin CFD position (from its details' TP/SL block, its row in the horizontal
 * portfolio) shows the deal in its header: its side's arrow, the name of the position's asset as the server's margin CFD
 * list gives it ("get-underlying-list", read as a margin asset) and its quantity in units.
 */
@RunWith(RobolectricTestRunner::class)
class MarginTpslDialogHeaderShowsDealsAssetTest {

    @Test
    fun headerShowsTheDealsAssetSideAndQuantity() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        listOf("portfolio.get-positions", "get-underlying-list", "get-currencies-list").forEach { ServerRequest.forget(it) }
        // The position's asset is asked of the server again: another test's answer may have left the kept margin CFD list without it.
        AssetRepository.delegate.reset(InstrumentType.MARGIN_CFD_INSTRUMENT)
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN","count":3}]}""") }
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val page = waitFor { listIn(portfolio.findViewById<View>(R.id.fragmentContainer))?.takeIf { (it.adapter?.count ?: 0) > 0 } }
        // The position's row (the portfolio may also list positions kept from before).
        val details = (0 until page.adapter.count).firstNotNullOf { row ->
            page.performItemClick(page, row, 0L)
            ShadowLooper.idleMainLooper()
            (portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment).takeIf { it.positionId == "77" }
        }
        // The button acts once the position's details are shown, with its asset as the server lists it.
        waitFor {
            answerSent("get-underlying-list", GOLD)
            answerSent("get-currencies-list", """{"currencies":[{"id":5,"name":"USD"}]}""")
            answerSent("get-brand-icons", "{}")
            tpslButton(details).takeIf { it.hasOnClickListeners() }
        }.performClick()
        val dialog = waitFor { portfolio.supportFragmentManager.findFragmentByTag(MarginTpslDialog.TAG) as? MarginTpslDialog }

        // The server's margin CFD list, as the dialog asks it for the position's asset.
        val view = dialog.requireView()
        val name = waitFor {
            answerSent("get-underlying-list", GOLD)
            answerSent("get-brand-icons", "{}")
            view.findViewById<TextView>(R.id.title).text.toString().ifEmpty { null }
        }
        assertEquals("Gold", name)
        assertEquals(R.drawable._svg_arrow_up_calendar, shadowOf(view.findViewById<ImageView>(R.id.icon).drawable).createdFromResId)
        // The position's quantity in units, as CFDs are counted (3 when this answer listed it; kept positions may hold another).
        val quantity = view.findViewById<TextView>(R.id.subtitle).text.toString()
        assertTrue(quantity, quantity.matches(Regex("[0-9.,]+ units")))
        dialog.requireView().findViewById<View>(R.id.closeButton).performClick()
    }

    private companion object {
        /** The server's margin CFD list: the position's asset. */
        const val GOLD = """{"assets":[{"assetId":5,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}"""
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(value())
    }

    /** The action button of the screen's TP/SL block (the one beside its separator). */
    private fun tpslButton(details: PortfolioDetailsFragment): View {
        val column = details.requireView().findViewById<View>(R.id.tpslViewSeparator).parent as ViewGroup
        return (0 until column.childCount).map { column.getChildAt(it) }.first { it.id == R.id.tpsl }.findViewById(R.id.actionButton)
    }

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
