package deposit.warning

/**
 * The state of the deposit screen's perform button: the [message] under it, whether the entered
 * amount is within the limits ([isAmountValid]), whether it can be pressed ([isEnabled]), whether a
 * payment is being processed ([isProgress]) and whether the method pays through a redirect
 * ([isRedirect]).
 */
data class PerformButtonState(
    val message: String?,
    val isAmountValid: Boolean,
    val isEnabled: Boolean,
    val isProgress: Boolean,
    val isRedirect: Boolean,
)
