package app.trading.option

/**
 * A step of a running total (the accumulator of a scan); [kind] names the total. The only one
 * (kind 2) is the unread messages of the chat rooms: each room's count is added to the sum so far.
 */
class SeedFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(total: Any?, count: Any?): Any? = (total as Int) + (count as Int)
}
