/*
 * Answers the balances request, then answers the margin request with equity 1234.5 and waits until
 * the header shows that equity plus the balance's extra amount. A pushed marginal-balance-changed
 * with equity 1300.25 must update the header the same way. The activity is destroyed in finally.
 */
package com.quavenor.fragment.trade

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/**
 * The room's header shows the selected balance's margin side (its equity) as the margin portfolio
 * answers "get-marginal-balance", and again after a "marginal-balance-changed".
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomHeaderShowsMarginBalanceTest {

    @Test
    fun headerShowsTheMarginEquity() {
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        try {
            val trade = checkNotNull(controller.get().tradeFragment())
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            ShadowLooper.idleMainLooper()
            val balance = BalanceMediatorImpl.instance.balance
            val currency = BalanceMediatorImpl.instance.findBalance(balance.id)!!.currency
            // Margin payload for the selected balance. Only the equity varies; freeMargin and pnl
            // are fixed, and amount and available are the balance's own amount.
            fun margin(equity: String) =
                """{"id":${balance.id},"currency":"${balance.currency}","amount":${balance.amount},"equity":$equity,"freeMargin":100000,"pnl":0,"available":${balance.amount}}"""
            // The expected text is equity plus balance.extraAmount(), formatted with the balance's
            // currency. For example, an extra amount of 10 turns equity 1234.5 into 1244.5. Polls
            // up to 5000 ms, idling the looper and sleeping 20 ms per round, then returns the
            // expected string for the caller's assert.
            fun shown(equity: String): String {
                val expected = TradeFragment.formatAmount(currency, BigDecimal(equity).add(balance.extraAmount()))
                val end = System.currentTimeMillis() + 5000
                while (trade.balanceView.text.toString() != expected && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper()
                    Thread.sleep(20)
                }
                return expected
            }
            answerRequest("get-marginal-balance", margin("1234.5"))
            assertEquals(shown("1234.5"), trade.balanceView.text.toString())

            // A pushed change, not a reply to a request, must also update the header.
            WebSocketHandler.handleText("""{"name":"marginal-balance-changed","msg":${margin("1300.25")}}""", false)
            assertEquals(shown("1300.25"), trade.balanceView.text.toString())
        } finally {
            // Destroys the activity even when an assert fails.
            controller.pause().stop().destroy()
        }
    }
}
