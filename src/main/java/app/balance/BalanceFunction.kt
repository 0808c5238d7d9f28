package app.balance

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData

/**
 * Picks the current form of the balance [data] out of a list of balances (by its id); [data] itself
 * while the list doesn't hold it.
 */
class BalanceFunction(@JvmField val data: BalanceData) : com.quavenor.multi_balance.common.domain.BalanceFunction {
    override fun invoke(p1: Any?): Any? {
        val current = (p1 as List<*>).firstOrNull { (it as MarginalBalanceData).balance.id() == data.balanceId } as MarginalBalanceData?
        return if (current == null) data else BalanceData(current.balance, current.currency, data.isActive)
    }
}
