package com.quavenor.leaderboard.ui.left_menu.benefits.info

import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediator
import io.reactivex.Flowable

/**
 * Picks the balance that [account] starts on when no balance is stored as selected. [kind] 1 (the
 * only one made): the value is the account's "default-balance" setting, the type of the balance to
 * start on; the first list of the account's balances from [source] gives the balance of that type,
 * which [mediator] then selects. The single gives that balance.
 */
class SelectBalanceFunction(
    val account: IQAccount,
    val mediator: BalanceMediator,
    val kind: Int,
    val source: Flowable<Any?>
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val type = (value as Number).toInt()
        return source.firstOrError().flatMap { balances ->
            val chosen = (balances as List<BalanceData>).first { it.balance.type == type }
            mediator.selectBalance(chosen.balanceId).toSingleDefault(chosen)
        }
    }
}
