package cashoutitems

/** A cash-out method row under the name these callbacks import: [app.cashout.CashoutMethodItem]. */
typealias CashoutMethodItem = app.cashout.CashoutMethodItem
