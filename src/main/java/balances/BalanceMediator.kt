package balances

/** The balance mediator under the name the balance menu and order settings use; the same as [balance.BalanceMediator]. */
interface BalanceMediator : balance.BalanceMediator
