package com.quavenor.portfolio

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.position.Position
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A margin position that the portfolio service opens is worked into the small portfolio panel's figures, and the
 * shared panel model's positions are posted with it (first-commit MultiHandlerFunction kind 9).
 */
@RunWith(RobolectricTestRunner::class)
class PortfolioModelPostsCalculatedPositionsTest {

    @Test
    fun openedPositionIsAmongTheCalculatedPositions() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
            put("margin-forex", Feature("margin-forex", "enabled", null, null))
        })
        ShadowLooper.idleMainLooper()
        Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The positions are shared by the whole app: if another test's screen asked first, that test gave the answer.
        runCatching { answerRequest("portfolio.get-positions", """{"positions":[]}""") }
        val model = MicroPortfolioViewModel.instanceSupplier.get()
        fun shown() = model.positions.value.orEmpty().any { (it as Position).id == "83047" }

        val assets = """{"assets":[{"assetId":1877,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"Zinc"}]}"""
        val end = System.currentTimeMillis() + 10000
        while (!shown() && System.currentTimeMillis() < end) {
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
                {"id":"83047","version":1,"active_id":1877,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"open","margin":7.5}}""", false)
            answerSent("get-underlying-list", assets)
            answerSent("get-brand-icons", "{}")
            answerSent("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") // figures are in its currency
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        try {
            assertTrue(shown())
        } finally { // the later tests' rooms don't show it
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
                {"id":"83047","version":2,"active_id":1877,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"closed"}}""", false)
        }
    }
}
