package prizepool

/** The rows of a tournament's prize pool, in display order. */
data class PrizePoolItems(val items: List<PrizePoolState>) {
    /** The same as [items]. */
    val list: List<PrizePoolState> get() = items
}
