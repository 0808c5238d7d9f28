package k9

import app.quantityformat.QuantityConverter

/** Bounds of a margin deal: the quantity that may be traded, from [amount]'s min to its max. */
data class MarginLimits(val amount: Range) : QuantityConverter {

    /** [quantity] brought within the limits: raised to the min or lowered to the max. */
    override fun convert(quantity: Double): Double = quantity.coerceIn(amount.min, amount.max)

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
