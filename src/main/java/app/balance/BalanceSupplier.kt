package app.balance

import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import io.reactivex.Flowable

/**
 * Makes, for each account, the stream of the balance with [balanceId] as [mediator] knows it (the
 * live stream factory of the "Marginal balance supplier").
 */
class BalanceSupplier(val mediator: BalanceMediatorImpl, val balanceId: Long) : (Any?) -> Flowable<MarginalBalanceData> {
    override fun invoke(account: Any?): Flowable<MarginalBalanceData> = mediator.observeMarginalBalance(balanceId)
}
