package app.withdraw

/** The withdraw cashbox as the method list takes it: [app.withdraw.cashbox.CashboxData]. */
typealias WithdrawCashbox = app.withdraw.cashbox.CashboxData
