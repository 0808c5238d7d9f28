package app.deposit

/**
 * The rows the earnings calendar lists for a loaded page: its events ([items], in date order)
 * and the instruments they were matched against ([instruments], as the instrument stream gave
 * them; null when none came).
 */
data class EarningsList(
    val items: List<Any> = emptyList(),
    val instruments: Any? = null,
) {
    /** Whether there is nothing to list. */
    val isEmpty: Boolean get() = items.isEmpty()
}
