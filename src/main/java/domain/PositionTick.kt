package domain

/**
 * One tick of a position: the current quote as shown ([formattedValue]) and the position's profit
 * at that quote, which [toDouble] gives.
 */
data class PositionTick(val formattedValue: String, val profit: Double) {

    /** The profit at this tick. */
    fun toDouble(): Double = profit
}
