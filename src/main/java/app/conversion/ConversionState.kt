package app.conversion

/**
 * The state of the staking transfer form: the currency's [minorUnits], the entered [amount], the
 * [available] balance and its [currency] symbol, a [message] shown under the form, and the plan's
 * yearly [rate].
 */
data class ConversionState(
    val minorUnits: Int = 0,
    val amount: Double = 0.0,
    val available: Double = 0.0,
    val currency: String? = null,
    val message: String? = null,
    val rate: Double = 0.0,
) {
    companion object {
        /**
         * A copy of [state] with the given values; a set bit of [keep] keeps the state's own value
         * instead. Bits: 1 minorUnits, 2 amount, 4 available, 16 currency, 32 message, 64 rate
         * (8 is the callers' unused slot).
         */
        @JvmStatic
        fun copyWith(
            state: ConversionState,
            minorUnits: Int,
            amount: Double,
            available: Double,
            currency: String?,
            message: String?,
            rate: Double,
            keep: Int,
        ): ConversionState = ConversionState(
            if (keep and 1 != 0) state.minorUnits else minorUnits,
            if (keep and 2 != 0) state.amount else amount,
            if (keep and 4 != 0) state.available else available,
            if (keep and 16 != 0) state.currency else currency,
            if (keep and 32 != 0) state.message else message,
            if (keep and 64 != 0) state.rate else rate,
        )
    }
}
