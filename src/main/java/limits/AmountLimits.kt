package limits

/** Bounds of an amount the user may enter: [range] from its min to its max. */
data class AmountLimits(val range: Range) {

    /** A closed range of amounts. */
    data class Range(val min: Double, val max: Double)
}
