/*
 * Answers the balances request, then checks the header shows the selected balance's amount
 * formatted with its currency, plus a non-empty type. It then sends a balance-changed event for
 * the same balance with amount 612.40 and checks the newly formatted amount. A last event with the
 * old amount puts the app-wide balance back.
 */
package com.quavenor.fragment.trade

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room's header shows the selected balance's type and amount, and the new amount after a "balance-changed". */
@RunWith(RobolectricTestRunner::class)
class TradeRoomHeaderShowsBalanceTest {

    @Test
    fun headerShowsTheBalanceAndItsChange() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // Any exception from answering is dropped, and the checks below use whatever balance the
        // mediator has selected.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()
        // The server's list is kept app-wide (answered by the first test that asked): the selected one is shown.
        val before = BalanceMediatorImpl.instance.balance
        val currency = BalanceMediatorImpl.instance.findBalance(before.id)!!.currency
        assertEquals(TradeFragment.formatAmount(currency, before.amount), trade.balanceView.text.toString())
        assertTrue(trade.balanceType.text.isNotEmpty())

        // Builds a balance-changed event for the selected balance's id, type and currency with the
        // given amount and index. The calls below use indexes before.index + 1 and then + 2.
        fun change(amount: String, index: Long) = WebSocketHandler.handleText(
            """{"name":"balance-changed","msg":{"balance":{"id":${before.id},"type":${before.type},"amount":$amount,"currency":"${before.currency}"},"type":${before.type},"index":$index}}""", false)
        change("612.40", before.index + 1)
        ShadowLooper.idleMainLooper()
        assertEquals(TradeFragment.formatAmount(currency, java.math.BigDecimal("612.40")), trade.balanceView.text.toString())
        // Sends the original amount back with index + 2 to leave the shared balance as found. No
        // idle or check follows.
        change(before.amount.toPlainString(), before.index + 2)
    }
}
