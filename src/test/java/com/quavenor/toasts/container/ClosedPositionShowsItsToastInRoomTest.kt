package com.quavenor.toasts.container

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment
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
import source.PortfolioServiceSource
import java.util.concurrent.TimeUnit

/**
 * A position that the portfolio service's "position-changed" event closes shows its toast, with its asset, in the trade
 * room; once its time is up the container takes it off (first-commit `ToastActionRunnable`, `ViewActionRunnable` kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class ClosedPositionShowsItsToastInRoomTest {

    @Test
    fun closedPositionShowsItsToast() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The service's changes are followed for the instrument types that are on.
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            val trade = checkNotNull(room.tradeFragment())
            ShadowLooper.idleMainLooper()
            // The balances and positions are shared by the whole app: if another test's screen asked first, that test gave the same answer.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            val toasts = (trade.childFragmentManager.findFragmentByTag(TradeFragment.TOASTS_TAG) as ToastContainerFragment).binding.toastContainer

            // The app follows the service's changes once its positions are in (on another thread): the opening is sent until
            // the app has the position, then the close until its toast shows.
            val open = PortfolioServiceSource.observeOpenPositions().filter { all -> all.any { it.id == "83035" } }.test()
            repeat(250) { if (open.valueCount() == 0) { position("open"); Thread.sleep(20) } }
            open.dispose()
            // Its asset is answered (as the app asks, or as the service changes the list) until the app has it: a toast takes
            // the assets the app has as the position closes, and an earlier test may have left a list without it.
            val assets = """{"assets":[{"assetId":1861,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"EUR/USD"}]}"""
            val known = PortfolioServiceSource.observeAssets().filter { it.containsKey(1861) }.test()
            repeat(250) {
                if (known.valueCount() == 0) {
                    answerSent("get-underlying-list", assets)
                    WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
                    answerSent("get-brand-icons", "{}")
                    Thread.sleep(20)
                }
            }
            known.dispose()
            repeat(250) { if (toasts.childCount == 0) { position("closed"); Thread.sleep(20); ShadowLooper.idleMainLooper() } }

            assertEquals("EUR/USD", (toasts.getChildAt(0) as TextView).text.toString().substringBefore(" "))
            ShadowLooper.idleMainLooper(ToastContainerFragment.DURATION, TimeUnit.MILLISECONDS)
            assertEquals(0, toasts.childCount)
        } finally {
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    private fun position(status: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
        {"id":"83035","version":${if (status == "open") 1 else 2},"active_id":1861,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"$status"}}""", false)
}
