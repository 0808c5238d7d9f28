package deposit.analytics

/** The deposit screens' analytics, under the name these callers use. */
typealias DepositAnalytics = analytics.DepositAnalytics
