package app.ticks

/**
 * Runs on each tick of a list's timer; [kind] picks what it gives. Kind 1: the promo centre's
 * [items] again, with the [captured] value they were built with, so the list is drawn anew (its
 * timers with it) on every tick.
 */
class TickFunction(
    @JvmField val target: Any?,
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {
    override fun invoke(tick: Any?): Any? = when (kind) {
        1 -> Pair(items, captured)
        else -> items
    }
}
