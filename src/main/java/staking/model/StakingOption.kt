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

/**
 * The asset [assetId] as the app has loaded it, of whichever instrument type; null while it is not
 * loaded.
 */
fun assetById(assetId: Int): com.quavenor.core.microservices.trading.response.asset.Asset? =
    com.quavenor.hor.helpers.AssetSettingHelper.getInstance().assetsByType.values
        .firstNotNullOfOrNull { it[assetId] }
