package depositperform

/**
 * An amount that the user entered in another representation than the method's currency (for
 * example in crypto), with its [text] formatted for the deposit screen.
 */
data class ConvertedAmount(
    val value: Double,
    val text: String
)
