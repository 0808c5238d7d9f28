package balances

import com.quavenor.core.microservices.internalbilling.response.Balance
import io.reactivex.Completable
import io.reactivex.Flowable

/** The balance mediator under the name the balance menu and order settings use; the same as [balance.BalanceMediator]. */
interface BalanceMediator : balance.BalanceMediator {

    /** The record of the selected balance (its id, type and amount), again on each change. */
    fun observeCurrentBalance(): Flowable<Balance> = observeBalance().map { it.balance }

    /** Makes the balance with [balanceId] the selected one, when subscribed. */
    fun selectBalance(balanceId: Long): Completable
}
