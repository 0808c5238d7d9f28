package depositperform

/**
 * An amount that the user entered in another representation than the method's currency (for
 * example in crypto): the [amount], and its [value] as the deposit screen's converted field shows
 * it.
 */
data class ConvertedAmount(
    val amount: Double,
    val value: String
)
