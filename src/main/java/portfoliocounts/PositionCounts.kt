package portfoliocounts

/** How many open positions and pending orders the portfolio holds. */
data class PositionCounts(val positions: Int, val orders: Int)
