package amount

/** How an amount may be typed: at most [precision] digits after the point. */
data class AmountInputSettings(val precision: Int)
