package auth

/** Counts the ticks of a ticker: the count so far plus one, whatever the tick's value. */
class TickCounter : (Int, Long) -> Int {
    override fun invoke(count: Int, tick: Long): Int = count + 1
}
