package balances

/** The same adapter as [app.dispatch4.ResultWrapper], under the name its callers import. */
typealias BalanceFlatMapper = app.dispatch4.ResultWrapper
