package app.selection

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediator

/**
 * Finds the balance stored as selected: the value is a list of the account's balances (of
 * [mediator]), and the result the one of them with [balanceId]; a list without it fails with
 * [NoSuchElementException].
 */
class BalanceByIdFunction(val mediator: BalanceMediator, val balanceId: Long) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (value as List<BalanceData>).first { it.balanceId == balanceId }
}
