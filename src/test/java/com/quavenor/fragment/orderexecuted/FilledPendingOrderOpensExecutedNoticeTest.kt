package com.quavenor.fragment.orderexecuted

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dispatch.AssetRepository
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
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

/** A pending order that the server's order state tells filled, and then drops, opens over the trade room the notice of its execution. */
@RunWith(RobolectricTestRunner::class)
class FilledPendingOrderOpensExecutedNoticeTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun filledOrderOpensItsNotice() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The service's orders are followed for the instrument types that are on.
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        try {
            // The app knows the order's asset, as the server listed it (the app-wide repository keeps the list it loaded first).
            AssetRepository.insertAsset(Asset(1862, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "GBP/USD")).blockingAwait()
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val notice = waitFor {
                for (status in listOf("NEW", "FILLED")) orders("""[{"user_id":1,"user_balance_id":11,"instrument_type":"MARGIN_FOREX_INSTRUMENT",
                    "kind":"DEFERRED","status":"$status","active_id":1862,"raw_event":{"id":4108}}]""")
                orders("[]")
                answerSent("get-underlying-list", """{"assets":[{"assetId":1862,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"GBP/USD"}]}""")
                all(room.supportFragmentManager).filterIsInstance<PendingOrderExecutedNoticeFragment>().firstOrNull()
            }
            assertEquals(4108L, notice.requireArguments().getLong(PendingOrderExecutedNoticeFragment.ARG_ORDER_ID))
            assertEquals(1862, notice.requireArguments().getParcelable<Asset>(PendingOrderExecutedNoticeFragment.ARG_ASSET)!!.assetId)
        } finally {
            orders("[]")
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * The portfolio service's answer to the app's pending orders request, if one waits, and its order state
     * event: the same orders.
     */
    private fun orders(list: String) {
        answerSent("portfolio.get-orders", """{"orders":$list}""")
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":$list}}""", false)
    }

    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }
}
