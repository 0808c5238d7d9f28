package menu

import balances.Balance
import lists.ListLambda

/**
 * The rows of the balances menu made of a list of balances: the section header (the same one the
 * menu shows alone when the account is neither new nor has a balance), then one row per balance.
 * [source] is the menu's [BalanceMenuSource]; [isNewAccount] and [isBalanceExists] are what the
 * menu was told of the account when it asked for the rows.
 */
class BalanceMenuMapper(
    @JvmField val source: Any,
    @JvmField val isNewAccount: Boolean,
    @JvmField val isBalanceExists: Boolean,
) : ListLambda {
    override fun invoke(balances: Any?): Any? =
        listOf(MenuSectionHeader(2132086180)) + (balances as List<*>).map { BalanceItem(it as Balance) }
}
