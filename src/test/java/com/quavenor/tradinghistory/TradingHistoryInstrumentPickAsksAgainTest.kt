/*
 * Both tests open the trading history the way a user would: from the trade room's menu, with the
 * margin-forex and margin-cfd features loaded into the app's feature store. They then read the
 * history requests the app has sent straight from the WebSocketHandler's pending queue. The first
 * test picks the second instrument choice, answers that type's request by hand through handleText
 * with one closed position, and waits for its row. The second test checks that the first request
 * names both enabled types. Each test forgets the history answers on entry and exit, and empties
 * the feature map in finally.
 */
package com.quavenor.tradinghistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.menu.MenuFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.tradinghistory.filter.container.TradingHistoryFilterType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The trading history's instrument text lists the instrument types that are on; picking another one asks the
 * portfolio service again for the closed positions of that type, which are listed.
 */
@RunWith(RobolectricTestRunner::class)
class TradingHistoryInstrumentPickAsksAgainTest {

    /**
     * Reads the private static field "pending" by reflection each time it is used (get(null) takes
     * no instance). The queue holds each sent request as its JSON text, which waitForRequest casts
     * to String.
     */
    private val pending get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    @Test
    fun pickedInstrumentIsAskedAgain() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Two enabled features give the instrument filter two choices, in the order forex then CFD
        // that the assertion below expects.
        features.load(SnapshotStateMap<String, Feature>().apply {
            put("margin-forex", Feature("margin-forex", "enabled", null, null))
            put("margin-cfd", Feature("margin-cfd", "enabled", null, null))
        })
        // The finally block restores the feature store and the forgotten answers even when an
        // assertion or checkNotNull throws.
        try {
            ServerRequest.forget("portfolio.get-history-positions") // answers are kept app-wide by request: this test's own are asked
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            checkNotNull(waitFor { menu.requireView().findViewWithTag("TradingHistory") }).performClick()
            ShadowLooper.idleMainLooper()
            // Any failure from answering the balances request is swallowed, so the test goes on
            // whether or not that request was sent.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val screen = room.supportFragmentManager.findFragmentByTag(TradingHistoryFragment::class.java.name)!!.requireView() as ViewGroup
            val instrument = screen.findViewWithTag<TextView>(TradingHistoryFilterType.INSTRUMENT)
            // Waits until the instrument text is filled in, which shows that the enabled types are
            // known, before opening the choices.
            checkNotNull(waitFor { instrument.takeIf { it.text.isNotEmpty() } }).performClick()

            // The choices list is expected as the screen's child at the number of filter types
            // plus one.
            val choices = screen.getChildAt(TradingHistoryFilterType.values().size + 1) as ViewGroup
            assertEquals(listOf("MARGIN_FOREX_INSTRUMENT", "MARGIN_CFD_INSTRUMENT"), (0 until choices.childCount).map { (choices.getChildAt(it) as TextView).text.toString() })
            // Index 1 is MARGIN_CFD_INSTRUMENT by the list just asserted.
            choices.getChildAt(1).performClick()

            val request = checkNotNull(waitForRequest()) // only the picked type's request is answered
            // The request is taken off the queue and answered below with its own request_id, so
            // the reply pairs with it directly.
            pending.remove(request)
            // The reply copies the request_id out of the sent JSON and carries one closed CFD
            // position with id 90413.
            WebSocketHandler.handleText("""{"name":"portfolio.get-history-positions","request_id":"${JsonParser.parseString(request).asJsonObject.get("request_id").asString}",
                "msg":{"positions":[{"id":"90413","version":2,"active_id":1,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"closed"}]}}""", false)
            // History rows are tagged with their position id, so finding tag "90413" shows that
            // the answer was listed.
            checkNotNull(waitFor { screen.findViewWithTag("90413") })
        } finally {
            ServerRequest.forget("portfolio.get-history-positions")
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /** The history asks first for the closed positions of every instrument type that is on, not of the first one only. */
    @Test
    fun firstRequestAsksEveryInstrumentTypeOn() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply {
            put("margin-forex", Feature("margin-forex", "enabled", null, null))
            put("margin-cfd", Feature("margin-cfd", "enabled", null, null))
        })
        try {
            ServerRequest.forget("portfolio.get-history-positions")
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            checkNotNull(waitFor { menu.requireView().findViewWithTag("TradingHistory") }).performClick()
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }

            // The default CFD-only filter would not match here, so the exact array text is passed,
            // with forex first. If no such request appears within the wait, checkNotNull fails the
            // test.
            pending.remove(checkNotNull(waitForRequest("\"MARGIN_FOREX_INSTRUMENT\",\"MARGIN_CFD_INSTRUMENT\"")))
        } finally {
            ServerRequest.forget("portfolio.get-history-positions")
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /** The first history request, as sent, that asks for the instrument types [types] (as the request lists them). */
    private fun waitForRequest(types: String = "\"MARGIN_CFD_INSTRUMENT\""): String? {
        // Polls up to 500 times, idling the main looper so that queued work can send its requests,
        // then sleeping 20 ms (about 10 s of sleep in all). A match needs both the request name
        // and the exact "instrument_types":[...] text, so the order and quoting of the types
        // matter. Returns null on timeout.
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            pending.firstOrNull { "\"portfolio.get-history-positions\"" in (it as String) && "\"instrument_types\":[$types]" in it }?.let { return it as String }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Same polling as waitForRequest: up to 500 passes of idle, look and 20 ms sleep. Returns the
     * first non-null view, or null if none turns up.
     */
    private fun waitFor(find: () -> View?): View? {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
