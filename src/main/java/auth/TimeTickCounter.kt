package auth

/** Counts the ticks of the server clock's 200 ms ticker: the count so far plus one. */
class TimeTickCounter : (Int, Long) -> Int {
    override fun invoke(count: Int, tick: Long): Int = count + 1
}
