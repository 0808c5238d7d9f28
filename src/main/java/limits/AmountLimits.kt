package limits

/** Bounds of an amount the user may enter: [range] from its min to its max. */
data class AmountLimits(val range: Range) {

    /** [amount] brought within the limits: raised to the min or lowered to the max. */
    fun adjust(amount: Double): Double = amount.coerceIn(range.min, range.max)

    /** A closed range of amounts. */
    data class Range(val min: Double, val max: Double)
}
