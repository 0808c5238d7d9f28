package staking.model

/**
 * A staking plan the server offers: the asset staked, the yearly [interestRate] in percent and the
 * amounts a stake may have.
 */
data class StakingOption(
    val id: String,
    val assetId: Int,
    val interestRate: Double,
    val minAmount: Double,
    val maxAmount: Double,
) {
    /** The amount a new stake on this plan starts at: its minimum. */
    val amount: Double get() = minAmount

    /** The same as [interestRate]. */
    val rate: Double get() = interestRate
}
