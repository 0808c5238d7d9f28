package presets

/** One of the ready amounts offered for a deal: the [amount] and its [label] in the currency's format. */
data class AmountPreset(
    val amount: Int,
    val label: String,
)
