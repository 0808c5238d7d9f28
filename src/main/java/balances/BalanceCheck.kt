package balances

import mediators.BalanceMediator

/** A check run against the user's real balances, read through [balanceMediator]. */
interface BalanceCheck {
    val balanceMediator: BalanceMediator
}
