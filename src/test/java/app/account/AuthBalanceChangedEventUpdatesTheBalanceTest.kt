/*
 * Starts the room and makes sure a balance list exists. It then feeds an "auth-balance-changed"
 * socket message for the first listed balance straight into the WebSocket handler and checks that
 * the mediator's copy takes the new amount. The amount is written back afterwards because the list
 * is kept app-wide and may be reused by other tests.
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

/** The room's balances fold each "auth-balance-changed" event in through BalanceUpdateWrapper -> BalanceUpdateMapper. */
@RunWith(RobolectricTestRunner::class)
class AuthBalanceChangedEventUpdatesTheBalanceTest {

    @Test
    fun authBalanceChangedEventChangesAmount() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val mediator = BalanceMediatorImpl.instance
        val watching = mediator.observeAllBalances().subscribe()
        // runCatching lets the test go on when no get-balances request is waiting, for example
        // when an earlier test's list is already kept.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()
        val before = mediator.observeListedBalances().blockingFirst().first() // the server's list, kept app-wide: maybe another test's
        fun change(amount: String) = WebSocketHandler.handleText(
            """{"name":"auth-balance-changed","msg":{"balanceId":${before.id},"amount":$amount}}""", false)

        change("375")
        // 375 differs from the 100 given in the canned list, so a match shows the event was
        // applied.
        assertEquals(375, mediator.findBalance(before.id)!!.balance.amount.toInt())
        // Restores the original amount; toPlainString keeps the JSON number out of exponent form.
        change(before.amount.toPlainString())
        watching.dispose()
    }
}
