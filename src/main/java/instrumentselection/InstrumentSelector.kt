package instrumentselection

/**
 * The instrument selected in the trade room now ([current]), with the price alert set on it:
 * [priceAlert] is kept while [hasPriceAlert].
 */
class InstrumentSelector {

    @Volatile
    var priceAlert: Double = 0.0
        private set

    @Volatile
    var hasPriceAlert: Boolean = false
        private set

    /** Sets the alert of the selected instrument at [price], shown when [enabled]. */
    fun setPriceAlert(price: Double, enabled: Boolean) {
        priceAlert = price
        hasPriceAlert = enabled
    }

    companion object {
        /** The selection of the trade room. */
        @JvmStatic
        val current: InstrumentSelector = InstrumentSelector()
    }
}
