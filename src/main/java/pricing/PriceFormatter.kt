package pricing

/** Writes a price as the pending order level panel shows it. */
interface PriceFormatter {
    /** [price] with [precision] digits after the point. */
    fun formatPrice(price: Double, precision: Int): String
}
