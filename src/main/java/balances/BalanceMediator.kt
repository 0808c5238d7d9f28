package balances

import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.internalbilling.response.Balance
import io.reactivex.Completable
import io.reactivex.Flowable

/** The balance mediator under the name the balance menu and order settings use; the same as [balance.BalanceMediator]. */
interface BalanceMediator : balance.BalanceMediator {

    /** The record of the selected balance (its id, type and amount), again on each change. */
    fun observeCurrentBalance(): Flowable<Balance> = observeBalance().map { it.balance }

    /** Makes the balance with [balanceId] the selected one, when subscribed. */
    fun selectBalance(balanceId: Long): Completable

    /**
     * The record of the selected balance while it is a tournament balance (type
     * [TOURNAMENT_BALANCE_TYPE]), again on each change; nothing while another balance is selected.
     */
    fun observeTournamentBalance(): Flowable<Balance> =
        observeCurrentBalance().filter { it.type == TOURNAMENT_BALANCE_TYPE }

    /** Tells the observers the balances again, when subscribed; completes once they are told. */
    fun refresh(): Completable

    companion object {
        /** The type of a tournament balance in [Balance.getType]. */
        const val TOURNAMENT_BALANCE_TYPE = 2

        /** The balances as a list, as the instrument screens read them ([BalanceList]). */
        val instance: BalanceList
            get() = BalanceList

        /** The selected balance's margin side, as the balances menu reads it. */
        val marginalBalances: MarginalBalances
            get() = MarginalBalances

        /** The margin side of the app's one mediator. */
        object MarginalBalances {
            /** The selected balance with its margin side, again on each change. */
            fun observe(): Flowable<MarginalBalanceData> = BalanceMediatorImpl.instance.observeMarginalBalance()
        }
    }
}
