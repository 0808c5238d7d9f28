package balances

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import io.reactivex.Flowable

/** Helpers over the balance mediator's streams. */
object BalanceMediators {

    /**
     * Each balance as what can be spent from it: without margin figures, that is the amount on
     * the balance.
     */
    @JvmStatic
    fun toAvailableBalance(balances: Flowable<BalanceData>): Flowable<AvailableBalanceData> =
        balances.map { AvailableBalanceData(MarginalBalanceData(it.balance, it.currency)) }
}
