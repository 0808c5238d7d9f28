package app.balance

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
import com.quavenor.core.util.Optional
import io.reactivex.functions.Function3

/**
 * Makes one balance's [MarginalBalanceData] of the latest balances (from which [balance] picks the
 * current form of the balance), whether it is highlighted, and its margin side (an [Optional]).
 */
class BalanceCombiner(@JvmField val balance: BalanceFunction) : Function3<Any, Any, Any, MarginalBalanceData> {
    override fun apply(balances: Any, highlighted: Any, marginal: Any): MarginalBalanceData {
        val data = balance.invoke(balances) as BalanceData
        val margin = (marginal as Optional<*>).value as MarginalBalance?
        return MarginalBalanceData(data.balance, data.currency, margin, highlighted as Boolean)
    }
}
