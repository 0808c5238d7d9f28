package margin

/**
 * The user's margin trading state: the open positions once loaded ([isLoaded]), and the period in
 * which the current margin mode holds ([expiration]); [active] while that mode is on.
 */
data class MarginState(
    val isLoaded: Boolean = false,
    val positions: List<Any?> = emptyList(),
    private val active: Boolean = false,
    val expiration: Expiration = Expiration(0L),
) {
    fun isActive(): Boolean = active

    /** When the period ends, in epoch milliseconds. */
    data class Expiration(private val end: Long) {
        fun endTime(): Long = end
    }
}
