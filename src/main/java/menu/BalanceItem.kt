package menu

import balances.Balance

/** A row of the balances menu: one of the user's [balance]s. */
data class BalanceItem(val balance: Balance)
