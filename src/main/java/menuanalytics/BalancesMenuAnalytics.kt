package menuanalytics

/** The balances menu's events: a request to enable marginal trading. */
interface BalancesMenuAnalytics {
    fun trackMarginalEnable()
}
