package amount

/** An amount field: the [amount] typed and the [validator] that says which texts it accepts. */
data class AmountState(
    val amount: String = "",
    val validator: Validator = Validator { true },
) {
    /** Whether a text may stand as the amount. */
    fun interface Validator {
        fun isValid(text: String): Boolean
    }
}
