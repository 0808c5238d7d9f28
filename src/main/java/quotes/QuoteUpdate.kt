package quotes

/** One change of the price a position is valued at: the new [quote]. */
data class QuoteUpdate(val quote: Double)
