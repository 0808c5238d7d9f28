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
)
