package app.balances

/** The balance mediator under the name the position TP/SL sources import; the same as [balance.BalanceMediator]. */
typealias BalanceMediator = balance.BalanceMediator
