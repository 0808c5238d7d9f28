package app.balance

/** What makes a balance the selected one: it selects through [repository], the app's balance mediator. */
interface BalanceActivation {
    val repository: balances.BalanceMediator
}
