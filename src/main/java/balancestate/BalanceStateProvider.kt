package balancestate

import balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Flowable

/** Gives the screens the state of a balance of the user's, from [balances]. */
class BalanceStateProvider(@JvmField val balances: BalanceMediator) {

    /** The selected balance while it is the one with [balanceId], again on each change. */
    fun state(balanceId: Long): Flowable<BalanceData> =
        balances.observeBalance().filter { it.balance.id() == balanceId }
}
