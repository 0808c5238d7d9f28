package com.quavenor.portfolio.fragment

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.component.adapter.ClosedGroupAdapter
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import viewholders.ClosedPositionViewHolder

/**
 * A position that the portfolio service closes ("position-changed", status closed) is listed in the trade room's
 * small portfolio panel, in its closed group, on its asset.
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomPortfolioPanelListsClosedPositionsTest {

    @Test
    fun panelListsTheClosedPosition() {
        // The service's changes are followed for the instrument types that are on.
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
            put("margin-forex", Feature("margin-forex", "enabled", null, null))
        })
        // The app-wide portfolio model posts its closed positions to the main thread, one post at a time: a post that an
        // earlier test's room left queued ended with that test's looper and holds back the later ones. It is delivered
        // here, as the app's main thread would have done; a post still queued (an earlier test's stream may post after
        // it ended) is delivered first, so that its runnable doesn't find the value taken.
        ShadowLooper.idleMainLooper()
        val closed = MicroPortfolioViewModel.instanceSupplier.get().closedPositions
        val pending = LiveData::class.java.getDeclaredField("pending").apply { isAccessible = true }
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        pending.get(closed).takeIf { it !== notSet }?.let { pending.set(closed, notSet); @Suppress("UNCHECKED_CAST") (closed as androidx.lifecycle.MutableLiveData<Any?>).value = it }
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The positions are shared by the whole app: if another test's screen asked first, that test gave the same answer.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        val list = checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
            .getChildAt(0).findViewById<RecyclerView>(com.quavenor.R.id.closedPositions)
        val adapter = list.adapter as ClosedGroupAdapter

        // The service closes the position (sent until the app, subscribed on another thread, has it) and answers the
        // assets of its instrument type as the app asks for them.
        val assets = """{"assets":[{"assetId":1873,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"Copper"}]}"""
        val end = System.currentTimeMillis() + 10000
        while (adapter.closedPositions.none { it.position.id == "83031" } && System.currentTimeMillis() < end) {
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
                {"id":"83031","version":2,"active_id":1873,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"closed"}}""", false)
            answerSent("get-underlying-list", assets)
            answerSent("get-brand-icons", "{}")
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        val index = adapter.closedPositions.indexOfFirst { it.position.id == "83031" }
        val row = list.findViewHolderForAdapterPosition(index) as ClosedPositionViewHolder
        assertEquals("Copper", row.binding.assetName.text.toString())
    }
}
