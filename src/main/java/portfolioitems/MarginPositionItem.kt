package portfolioitems

/** A portfolio list row of one open margin position. */
interface MarginPositionItem {
    /** The row's key in the list, the same for the same position from one update to the next. */
    val key: String
}
