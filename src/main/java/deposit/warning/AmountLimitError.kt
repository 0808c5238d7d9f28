/*
 * Wraps a nullable message text for an amount-limit error.
 */
package deposit.warning

data class AmountLimitError(
    val text: String?
)
