package app.balance

import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData

/**
 * Picks, from the real balance, the selected balance and the account, the balance that the
 * account trades on: the selected one when it is the account's balance, else the real one. An
 * account that names no balance yet keeps the selected one. [mediator] is the one the balances come from.
 */
class ZaldaLiaHolder(@JvmField val mediator: BalanceMediatorImpl) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(real: Any?, selected: Any?, account: Any?): Any? {
        real as MarginalBalanceData
        selected as MarginalBalanceData
        account as IQAccount
        return if (account.balanceId == 0L || selected.balance.id() == account.balanceId) selected else real
    }
}
