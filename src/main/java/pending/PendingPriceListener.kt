package pending

/** Hears the pending order's price change. */
interface PendingPriceListener {
    fun onPriceChanged(price: Double)
}
