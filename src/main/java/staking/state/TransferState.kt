package staking.state

/**
 * The amount being staked as the user types it, with the limits it must keep to: [minAmount] and
 * [maxAmount] of the chosen plan, the [available] balance, and the masks and [precision] of the
 * balance's currency.
 */
data class TransferState(
    val precision: Int,
    val minAmount: Double,
    val available: Double,
    val currencyMask: String,
    val amountMask: String,
    val amount: String,
    val maxAmount: Double,
) {
    /**
     * True while the typed [amount] is a number from [minAmount] up to the smaller of [maxAmount]
     * and [available]; false for an empty or unparsable amount.
     */
    val allowNext: Boolean
        get() {
            val value = amount.toDoubleOrNull() ?: return false
            return value >= minAmount && value <= minOf(maxAmount, available)
        }
}
