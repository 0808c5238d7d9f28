/*
 * Turns on the horizontal portfolio and the cfd-forex-ux-ui-improv-tpsl feature, opens the details
 * of margin position 78 on asset 6, and taps the TP/SL block's action button. The dialog that
 * opens is found by its tag, and its arguments supply the asset id used to answer
 * "get-instruments". The test then checks the MarginTpslViewModel params: not a new deal, a margin
 * CFD instrument and a price kind of TP/SL. The finally block forgets "get-instruments" and leaves
 * only the horizontal portfolio on.
 */
package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs
import com.quavenor.tpsl.hor.HorMarginTpslDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * While the feature `cfd-forex-ux-ui-improv-tpsl` is on, the action button of a margin position's TP/SL block opens the
 * horizontal TP/SL dialog, whose view model feeds the position (on its asset's instrument, as the server lists it) to
 * the TP/SL levels that the details' dialogs share.
 */
@RunWith(RobolectricTestRunner::class)
class PositionTpslOpensHorizontalTpslDialogTest {

    @Test
    fun positionTpslButtonFeedsThePositionToTheDialog() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        // Forgetting the positions request makes the app ask again, so the answer below reaches
        // it.
        ServerRequest.forget("portfolio.get-positions")
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply {
            listOf("new-horizontal-portfolio", "cfd-forex-ux-ui-improv-tpsl").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // runCatching covers the case where no positions request is waiting because an earlier
            // answer is still held.
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"78","version":1,"active_id":6,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // Waits up to five seconds for the store to report margin positions; a timeout throws
            // here.
            portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
                .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
            // The click starts PortfolioActivity, which is built from the intent the shadow
            // recorded.
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            // Waits until the first ListView found in the container has at least one row.
            val page = waitFor { listIn(portfolio.findViewById<View>(R.id.fragmentContainer))?.takeIf { (it.adapter?.count ?: 0) > 0 } }
            PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
                AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
            }
            page.performItemClick(page, 0, 0L)
            ShadowLooper.idleMainLooper()
            val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
            // Stale "get-instruments" requests are dropped and forgotten, so the request the
            // dialog sends is a fresh one that the loop below answers.
            dropRequests("get-instruments")
            ServerRequest.forget("get-instruments")
            // Waits until the button has a click listener, because clicking it before it is bound
            // would open nothing.
            waitFor { tpslButton(details).takeIf { it.hasOnClickListeners() } }.performClick()
            // The dialog is searched for in the details' child fragment manager by its tag.
            val dialog = waitFor { details.childFragmentManager.findFragmentByTag(HorMarginTpslDialog.TAG) as? HorMarginTpslDialog }
            // The asset id comes from the dialog's own arguments, so the instruments answer
            // matches it; !! throws if the argument is missing.
            val asset = dialog.requireArguments().getParcelable<ExistedDealTpslDialogArgs>(HorMarginTpslDialog.ARG_ARGS)!!.assetId
            // The server lists the margin instrument of the position's asset.
            val params = waitFor {
                runCatching { answerRequest("get-instruments", """{"instruments":[{"assetId":$asset,"instrumentId":"mf-$asset","leverages":[50]}]}""") }
                MarginTpslViewModel.get(details).params
            }
            assertFalse(params.isNewDeal)
            assertEquals(InstrumentType.MARGIN_CFD_INSTRUMENT, params.instrumentType)
            // blockingFirst takes the first kind that tpslKind emits.
            assertEquals(TPSLKind.PRICE, params.tpslKind.blockingFirst())
        } finally {
            ServerRequest.forget("get-instruments")
            // Only the horizontal portfolio stays on, so the TP/SL feature does not carry into
            // other tests.
            features.load(SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) })
        }
    }

    /**
     * Polls every 20 ms for up to 8000 ms, idling the main looper each turn; after that one last
     * try goes through checkNotNull, which throws if it is null.
     */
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
        // The TP/SL block is the separator's sibling with id tpsl; first throws
        // NoSuchElementException if the column has no such child.
        val column = details.requireView().findViewById<View>(R.id.tpslViewSeparator).parent as ViewGroup
        return (0 until column.childCount).map { column.getChildAt(it) }.first { it.id == R.id.tpsl }.findViewById(R.id.actionButton)
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, otherwise the first
     * ListView among its children's subtrees, or null.
     */
    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
