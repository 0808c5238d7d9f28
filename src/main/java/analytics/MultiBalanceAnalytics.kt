package analytics

/** The analytics of the multi-balance screens. */
interface MultiBalanceAnalytics
