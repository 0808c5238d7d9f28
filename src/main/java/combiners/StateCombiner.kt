package combiners

/**
 * Puts together what two balances hold (the balance left and the one switched to): whether each
 * has an open position and whether each has a pending order, in that order.
 */
class StateCombiner : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(firstOpen: Any?, secondOpen: Any?, firstPending: Any?, secondPending: Any?): Any? =
        State(firstOpen as Boolean, secondOpen as Boolean, firstPending as Boolean, secondPending as Boolean)

    /** What the two balances hold. */
    data class State(
        val firstHasOpenPositions: Boolean,
        val secondHasOpenPositions: Boolean,
        val firstHasPendingOrders: Boolean,
        val secondHasPendingOrders: Boolean,
    )
}
