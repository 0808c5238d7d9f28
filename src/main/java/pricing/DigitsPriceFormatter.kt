package pricing

/** Writes a price with the given digits after the point, without grouping, as the deal panel shows it. */
object DigitsPriceFormatter : PriceFormatter {
    override fun formatPrice(price: Double, precision: Int): String =
        com.quavenor.core.util.PriceFormatter.format(price, precision, false, false, false, null, 0)
}
