package app.balance

/** The balance mediator under the name the deposit bonus and pending orders screens use; the same as [balance.BalanceMediator]. */
interface BalanceMediator : balance.BalanceMediator
