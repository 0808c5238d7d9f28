package quotes

/** The bid and ask of the instrument [symbol], as the chart shows them. */
data class BidAskQuote(val symbol: String, val bid: Double, val ask: Double)
