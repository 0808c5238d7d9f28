package tickers

/** Maps a count of 200 ms ticks to a length of time, chosen by [kind]: 4 is in seconds. */
class IntervalMapper(private val kind: Int) : (Int) -> Float {
    override fun invoke(count: Int): Float = when (kind) {
        4 -> count * 0.2f
        else -> throw IllegalArgumentException("No interval mapping of kind $kind")
    }
}
