package balances

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import io.reactivex.Flowable

/** The user's balances as a list, from the app's one balance mediator; [repository] is this list itself. */
object BalanceList {
    val repository: BalanceList
        get() = this

    /** Every balance seen, the selected one active, again each time one is selected. */
    fun observeBalances(): Flowable<List<BalanceData>> = BalanceMediatorImpl.instance.observeAllBalances()
}
