/*
 * With the "invest" feature on, opens invest asset 3107 and answers the positions request with an
 * unrelated margin position. It then pushes held open position 4242 until the panel shows an
 * invested amount and clicks the sell button, which must be visible. A "close-position" message
 * for position 4242 must reach the handler's pending queue. After a reply and a change that marks
 * the position closed, the test waits for the deal animation to end and expects the panel state
 * OVERVIEW. The finally block clears the features and closes the asset's tabs.
 */
package com.quavenor.instrument.invest

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** The invest panel of an asset the user holds shows the sell button; a click closes the position ("close-position") and the panel goes back to its overview. */
@RunWith(RobolectricTestRunner::class)
class InvestPanelSellClosesPositionTest {

    @Test
    fun sellClosesTheHeldPosition() {
        // The service's changes are followed for the instrument types that are on.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Only "invest" is on here; no margin-deal feature is loaded.
        features.load(SnapshotStateMap<String, Feature>().apply { put("invest", Feature("invest", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // The trade fragment is taken before the tap and reused below to find the instrument
            // fragment.
            val trade = checkNotNull(room.tradeFragment())
            tapAssetInList(room, """{"assetId":3107,"instrumentType":"INVEST_INSTRUMENT","name":"TSLA"}""")
            ShadowLooper.idleMainLooper()
            // Position id "4242" is a string here, while the close message must carry it as the
            // number 4242.
            val held = """{"id":"4242","version":1,"active_id":3107,"instrument_type":"INVEST_INSTRUMENT","status":"OPEN","count":3.0,"invest":600.0}"""
            // The positions are shared by the whole app: if another test's screen asked first, that test gave the same answer;
            // the held position comes with the service's change.
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }

            val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            // The cast assumes the invest tab's delegate is an InvestDelegate.
            val panel = instrument.delegate as InvestDelegate
            val sell = panel.binding.btnSell
            // The change is resent on each pass until the panel shows an invested amount.
            waitUntil {
                WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":$held}""", false)
                panel.binding.textInvested.text.isNotEmpty()
            }
            // Visibility is checked before the click, so a hidden button fails here rather than at
            // the queue wait.
            assertEquals(View.VISIBLE, sell.visibility)
            sell.performClick()

            val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
            waitUntil { pending.any { "\"close-position\"" in it as String } }
            // Matches "position_id":4242 without quotes, so the id must be sent as a number.
            assertTrue(pending.first { "\"close-position\"" in it as String }.toString().contains("\"position_id\":4242"))
            answerRequest("close-position", """{"order":null}""")
            // replace() turns every "OPEN" into "closed"; in this JSON only the status holds it,
            // so the message is the same position with status "closed".
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":${held.replace("OPEN", "closed")}}""", false)

            val model = checkNotNull(panel.viewModel)
            // checkNotNull on viewModel fails if the panel has none. The wait ends when the deal
            // animation state reaches END, and only then is the panel state read.
            waitUntil { model.dealStateUseCase.animationState.value == DealStateUseCase.DealAnimationState.END }
            // The state is read from the state holder's processor value, the panel's current state
            // after the deal.
            assertEquals(InvestRightPanelState.OVERVIEW, model.stateHolder.stateSubject.processor.value)
        } finally {
            features.clear()
            // Closes every tab opened for asset 3107 so the tab list does not carry it into later
            // tests.
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 3107 }.forEach { closeTab(it.tabId()) } }
        }
    }

    /**
     * Polls up to 10 s with a 20 ms sleep per pass, then asserts done() once more, so a timeout
     * fails the test here.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
