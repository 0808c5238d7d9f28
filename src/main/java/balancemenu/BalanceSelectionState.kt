package balancemenu

/**
 * A state of the balance selection in the balances menu, as the menu's callbacks post it to
 * BalancesMenuViewModel.balanceSelectionState; none of its members is read by them.
 */
open class BalanceSelectionState
