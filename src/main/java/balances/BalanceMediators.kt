package balances

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Flowable

/** Helpers over the balance mediator's streams. */
object BalanceMediators {

    /**
     * Each balance as what can be spent from it: without margin figures, that is the amount on
     * the balance (the same as [balance.toAvailableBalance], first-commit `EventHandlerFunction` kind 9).
     */
    @JvmStatic
    fun toAvailableBalance(balances: Flowable<BalanceData>): Flowable<AvailableBalanceData> =
        balance.toAvailableBalance(balances)
}
