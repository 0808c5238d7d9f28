package filters

/**
 * Passes the counts of 200 ms ticks that end an interval chosen by [kind]: 9 is a second (every
 * fifth tick); any other kind passes every tick.
 */
class IntervalFilter(private val kind: Int) : (Int) -> Boolean {
    override fun invoke(count: Int): Boolean = when (kind) {
        9 -> count % 5 == 0
        else -> true
    }
}
