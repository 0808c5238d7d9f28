package app.funds

/** The amount calculator's funds state, under the name its error handler imports. */
typealias FundsState = amountfunds.FundsState
