package app.deposit

/** Whether the chosen payment method pays in another currency, and the [label] telling the user so (null when none). */
data class ConvertedAmountState(val needsConversion: Boolean, val label: String?)
