package k9

import app.quantityformat.QuantityConverter

/** Bounds of a margin deal: the quantity that may be traded, from [amount]'s min to its max. */
data class MarginLimits(val amount: Range) : QuantityConverter {

    /** [quantity] brought within the limits: raised to the min or lowered to the max. */
    override fun convert(quantity: Double): Double = quantity.coerceIn(amount.min, amount.max)

    /** The smallest quantity that may be traded. */
    val min: Bound
        get() = Bound(amount.min)

    /** The largest quantity that may be traded. */
    val max: Bound
        get() = Bound(amount.max)

    /** Whether [quantity] is below the smallest deal. */
    fun isBelowMin(quantity: Double): Boolean = quantity < amount.min

    /** Whether [quantity] is above the largest deal. */
    fun isAboveMax(quantity: Double): Boolean = quantity > amount.max

    /** One end of the limits. */
    data class Bound(val value: Double)

    /** A closed range of quantities. */
    data class Range(val min: Double, val max: Double) {
        fun contains(value: Double): Boolean = value in min..max
    }

    companion object {
        /** Limits that allow any non-negative quantity. */
        @JvmField
        val NONE = MarginLimits(Range(0.0, Double.MAX_VALUE))
    }
}
