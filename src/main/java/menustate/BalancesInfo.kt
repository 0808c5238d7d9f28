package menustate

/** The user's balances as the balances menu last got them. */
data class BalancesInfo(val balances: Any)
