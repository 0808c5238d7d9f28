package amounts

/** An amount [value] as an input shows it: written with [precision] digits as [formattedValue]. */
data class AmountState(
    val value: Double,
    val precision: Int,
    val formattedValue: String = "",
)
