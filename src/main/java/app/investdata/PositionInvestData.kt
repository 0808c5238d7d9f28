package app.investdata

/**
 * The invest block of a closed position's details, every value ready for display. Colours are
 * colour values; [expectedPriceLabel] is the string resource of the expected-price label.
 */
data class PositionInvestData(
    val investmentText: String,
    val commissionFeeText: String,
    val overnightFeeText: String,
    val expectedPriceLabel: Int,
    val currentPriceText: CharSequence,
    val pnlText: String,
    val pnlColor: Int,
    val realizedPnlText: String,
    val quantityText: String,
    val commissionText: String,
    val feeText: String,
    val closePriceText: String,
    val spentText: String,
    val incomeText: String,
    val explicitConversion: Boolean,
    val incomeColor: Int,
)
