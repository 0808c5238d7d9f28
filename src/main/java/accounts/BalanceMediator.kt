package accounts

/** The balance mediator under the name the pending-order TP/SL import; the same as [balance.BalanceMediator]. */
typealias BalanceMediator = balance.BalanceMediator
