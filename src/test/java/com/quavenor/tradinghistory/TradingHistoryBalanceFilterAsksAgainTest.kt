/*
 * Saves the auth token and the currently listed balances, then signs in again with three balances
 * of types 1, 4 and 5. It opens the trading history from the menu and opens the balance picker,
 * expecting only USD 100 and EUR 50 as rows. Picking EUR puts a history request for balance 12 in
 * WebSocketHandler's private pending queue. The test takes that request out and feeds back an
 * answer with the same request_id, then checks the new position and the balance text. The finally
 * block forgets the answers, signs back in with the saved balances if any, closes the socket and
 * restores the token and features.
 */
package com.quavenor.tradinghistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import auth.AuthManager
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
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
 * The trading history's balance text lists the server's balances (not those of type 5); picking another one asks the
 * portfolio service again for that balance's closed positions, which are listed.
 */
@RunWith(RobolectricTestRunner::class)
class TradingHistoryBalanceFilterAsksAgainTest {

    /**
     * Reads the private static pending field by reflection on every access, a queue holding sent
     * request texts.
     */
    private val pending get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    @Test
    fun pickedBalanceIsAskedAgain() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        // The token is restored in finally.
        val token = AuthManager.token
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // blockingFirst waits for the first list of balances.
        val before = BalanceMediatorImpl.instance.observeListedBalances().blockingFirst() // kept app-wide: maybe another test's
        // Each sign-in closes the socket, sends the authenticated event again and answers
        // get-balances with the given JSON.
        fun signIn(balances: String) {
            WebSocketHandler.close()
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
            answerRequest("get-balances", balances)
        }
        try {
            ServerRequest.forget("portfolio.get-history-positions") // answers are kept app-wide by request: this test's own are asked
            // Balance 13 has type 5 and is expected to be left out of the picker.
            signIn("""[{"id":11,"type":1,"amount":100,"currency":"USD"},{"id":12,"type":4,"amount":50,"currency":"EUR"},
                {"id":13,"type":5,"amount":7,"currency":"USD"}]""")
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            checkNotNull(waitFor { menu.requireView().findViewWithTag("TradingHistory") }).performClick()
            ShadowLooper.idleMainLooper()
            val screen = room.supportFragmentManager.findFragmentByTag(TradingHistoryFragment::class.java.name)!!.requireView() as ViewGroup
            val balance = screen.findViewWithTag<TextView>(TradingHistoryFilterType.BALANCE)
            // Waits until the balance text is filled in, that is, until the balances are known,
            // before opening the picker.
            checkNotNull(waitFor { balance.takeIf { it.text.isNotEmpty() } }).performClick()

            // The picker list is the screen's child at the index equal to the number of
            // TradingHistoryFilterType values.
            val list = screen.getChildAt(TradingHistoryFilterType.values().size) as RecyclerView
            checkNotNull(waitFor { list.takeIf { it.visibility == View.VISIBLE } })
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            assertEquals(listOf("USD 100", "EUR 50"), rows.map { it.findViewById<TextView>(R.id.balanceTitle).text.toString() })
            // Row 1 is "EUR 50", balance id 12.
            rows[1].performClick()

            // Waits until a pending request carries user_balance_id 12.
            checkNotNull(waitFor { screen.takeIf { sentFor(12) } })
            // Only the picked balance's request is answered.
            val request = pending.first { sentFor(12, it as String) } as String
            // Removed from the queue, so that request is no longer pending.
            pending.remove(request)
            // The request_id is copied from the sent request's JSON so the answer is taken as the
            // reply to it.
            WebSocketHandler.handleText("""{"name":"portfolio.get-history-positions","request_id":"${JsonParser.parseString(request).asJsonObject.get("request_id").asString}",
                "msg":{"positions":[{"id":"90412","version":2,"active_id":1,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"closed"}]}}""", false)
            checkNotNull(waitFor { screen.findViewWithTag("90412") })
            assertEquals("EUR 50", balance.text.toString())
        } finally {
            ServerRequest.forget("portfolio.get-history-positions")
            // Rebuilds the saved balances as JSON; toPlainString keeps an amount such as 100 from
            // being written as 1E+2.
            if (before.isNotEmpty()) signIn(before.joinToString(",", "[", "]") {
                """{"id":${it.id},"type":${it.type},"amount":${it.amount.toPlainString()},"currency":"${it.currency}"}""" })
            WebSocketHandler.close()
            AuthManager.token = token
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * Plain substring checks on the request text, for the method name and for
     * "user_balance_id":<id>.
     */
    private fun sentFor(balanceId: Long, request: String) = "\"portfolio.get-history-positions\"" in request && "\"user_balance_id\":$balanceId" in request

    private fun sentFor(balanceId: Long) = pending.any { sentFor(balanceId, it as String) }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 20 ms; returns the first non-null
     * view, or null when the rounds run out.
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
