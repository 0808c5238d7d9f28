package app.keyboard

/**
 * The state of an amount input: the [amount] typed, the [bonus] it earns, whether it is
 * [invalid], and the texts shown under it ([error], [hint]) in [currency].
 */
data class AmountInputState(
    val amount: Double = 0.0,
    val bonus: Double = 0.0,
    val invalid: Boolean = false,
    val error: String? = null,
    val hint: String? = null,
    val currency: String? = null,
) {
    companion object {
        /**
         * A copy of [state] in the compiled default-argument form: bit i of [mask] set keeps the
         * state's own value of field i instead of the one passed.
         */
        @JvmStatic
        fun copyWith(
            state: AmountInputState,
            amount: Double,
            bonus: Double,
            invalid: Boolean,
            error: String?,
            hint: String?,
            currency: String?,
            mask: Int
        ): AmountInputState = AmountInputState(
            if (mask and 1 != 0) state.amount else amount,
            if (mask and 2 != 0) state.bonus else bonus,
            if (mask and 4 != 0) state.invalid else invalid,
            if (mask and 8 != 0) state.error else error,
            if (mask and 16 != 0) state.hint else hint,
            if (mask and 32 != 0) state.currency else currency,
        )
    }
}
