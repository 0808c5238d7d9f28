package app.staking.amount

/**
 * What the user typed into the staking transfer's amount field ([amount], as typed), with what the
 * field's texts are made from: the asset's name and currency, the amounts' [precision] (decimal
 * places), the allowed range and the yearly [rate] in percent.
 */
interface StakingAmountInput {
    val amount: String
    val assetName: String
    val currency: String
    val precision: Int
    val minAmount: Double
    val maxAmount: Double
    val rate: Double
}
