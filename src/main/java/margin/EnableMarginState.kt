package margin

/** The offer to enable margin trading in the balances menu: shown when [isVisible], with a "learn more" page at [learnMoreUrl] when there is one. */
data class EnableMarginState(val isVisible: Boolean, val learnMoreUrl: String?)
