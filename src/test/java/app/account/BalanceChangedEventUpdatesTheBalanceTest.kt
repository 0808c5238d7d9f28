/*
 * Starts the room, ensures a balance list, and sends a "balance-changed" socket message for the
 * first listed balance. The message repeats that balance's id, type and currency with a new
 * amount, and the test checks that the mediator's copy takes the new amount. A second event then
 * restores the old amount, because the list is shared app-wide.
 */
package app.account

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

/** The room's balances come from the component's SocketAuthStreams: a "balance-changed" event changes the balance's amount. */
@RunWith(RobolectricTestRunner::class)
class BalanceChangedEventUpdatesTheBalanceTest {

    @Test
    fun balanceChangedEventChangesAmount() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val mediator = BalanceMediatorImpl.instance
        val watching = mediator.observeAllBalances().subscribe()
        // runCatching lets the test continue when no get-balances request is pending because a
        // list is already kept.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()
        val before = mediator.observeListedBalances().blockingFirst().first() // the server's list, kept app-wide: maybe another test's
        // Each event carries an index. The test sends before.index + 1 and then before.index + 2,
        // so the two events rise past the kept balance's index in order.
        fun change(amount: String, index: Long) = WebSocketHandler.handleText(
            """{"name":"balance-changed","msg":{"balance":{"id":${before.id},"type":${before.type},"amount":$amount,"currency":"${before.currency}"},"type":${before.type},"index":$index}}""", false)

        change("250", before.index + 1)
        assertEquals(250, mediator.findBalance(before.id)!!.balance.amount.toInt())
        // Restores the original amount with the next index; toPlainString avoids exponent notation
        // in the JSON number.
        change(before.amount.toPlainString(), before.index + 2)
        watching.dispose()
    }
}
