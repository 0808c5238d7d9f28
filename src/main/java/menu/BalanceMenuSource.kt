package menu

import balances.Balance
import io.reactivex.Flowable

/** What the balances menu lists its rows from: the user's [balances]. */
interface BalanceMenuSource {
    val balances: Balances

    /** The user's balances as the menu reads them. */
    interface Balances {
        /** The user's margin balances, again on each change. */
        fun marginalBalances(): Flowable<List<Balance>>
    }
}
