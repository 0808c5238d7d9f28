package trading

/**
 * Whether the trade buttons show their label alone, centered, without their start icon; off
 * unless the app's layout asks for it.
 */
@JvmField
var centerTradeButtonText: Boolean = false
