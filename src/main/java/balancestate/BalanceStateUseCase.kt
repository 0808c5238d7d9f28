package balancestate

import menustate.BalancesMenuState

/**
 * Builds the balances menu's state from the latest value of each of its seven sources: the
 * portfolio, the deposit bonus, the marginal balances, the account id, the current balance, the
 * tournament balance info and whether the options balance selector is on.
 */
interface BalanceStateUseCase {
    operator fun invoke(
        portfolio: Any,
        bonus: Any,
        marginalBalances: Any,
        accountId: Any,
        currentBalance: Any,
        tournamentBalance: Any,
        optionsSelectorEnabled: Any
    ): BalancesMenuState
}
