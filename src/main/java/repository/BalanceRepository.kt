package repository

import com.quavenor.core.microservices.internalbilling.response.Balance
import io.reactivex.Flowable

/** The user's real-money balances. */
interface BalanceRepository {
    /** The balances, again on each change; empty while the user has none. */
    fun observeBalances(): Flowable<List<Balance>>

    /** The same as [observeBalances]. */
    fun observe(): Flowable<List<Balance>> = observeBalances()
}
