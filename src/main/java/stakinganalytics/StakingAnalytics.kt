package stakinganalytics

/** The staking events of the balances menu: it reports the current balance once the menu knows it. */
interface StakingAnalytics {
    fun onCurrentBalance(balance: Any)
}
