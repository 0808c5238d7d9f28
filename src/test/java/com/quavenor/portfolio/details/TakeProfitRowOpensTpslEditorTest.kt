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
import com.quavenor.tpsl.SetTpslFragment
import com.quavenor.tpsl.TpslViewModel
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The take profit row of a margin position's details (opened from its row in the horizontal portfolio) opens the TP/SL
 * editor over the details, on the take profit of that position (first-commit ViewModelCallback kind 0 posts its action).
 */
@RunWith(RobolectricTestRunner::class)
class TakeProfitRowOpensTpslEditorTest {

    @Test
    fun takeProfitRowOpensTheEditor() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        // A test that stood in its own portfolio source may have left the kept positions empty: they are asked again.
        com.quavenor.core.data.requests.ServerRequest.forget("portfolio.get-positions")
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        // The portfolio opens on the tab that has content when it opens.
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val end = System.currentTimeMillis() + 5000
        var page: ListView? = null
        while ((page?.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            page = listIn(portfolio.findViewById<View>(R.id.fragmentContainer))
            Thread.sleep(20)
        }
        // The assets of the positions listed (shared with other tests) are known to the app.
        PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
            AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
        }

        checkNotNull(page).performItemClick(page, 0, 0L)
        ShadowLooper.idleMainLooper()
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
        val body = details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder

        checkNotNull(body.stopLossBinding).takeProfitContainer.performClick()
        val end2 = System.currentTimeMillis() + 5000
        while (portfolio.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) == null && System.currentTimeMillis() < end2) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        val args = TpslViewModel.create(portfolio).args
        assertTrue(portfolio.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) is SetTpslFragment)
        assertEquals(details.positionId, args.positionUid)
        assertFalse(args.isStopLoss)
    }

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
