package portfolio.support

/** Numbers of open positions and pending orders; [isEmpty] when both are zero. */
data class PortfolioCounts(val open: Int, val pending: Int, val isEmpty: Boolean)
