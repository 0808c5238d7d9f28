package balance

/** The balance reader under the name the pending-order TP/SL import: the same as [app.dispatch.BalanceLambda]. */
typealias BalanceLambda = app.dispatch.BalanceLambda
