package marginviews

/** What the margin right panel shows: its price and amount lines, formatted. */
interface MarginViewState {
    val priceText: CharSequence

    val amountText: CharSequence
}
