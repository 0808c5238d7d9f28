package events

/**
 * The texts of the details and take profit / stop loss pages of a position's details body. An
 * empty text hides its row.
 */
interface PositionInfoEvent {
    val title: CharSequence get() = ""
    /** Whether the deal is a call (a buy). */
    val isCall: Boolean get() = false
    val subtitle: CharSequence get() = ""
    val leverage: String get() = ""
    val quantity: String get() = ""
    val margin: String get() = ""
    val marginLabel: CharSequence get() = ""
    val overnightFee: String get() = ""
    val custodialFee: String get() = ""
    val commission: String get() = ""
    val stopLoss: CharSequence get() = ""
    /** Whether the stop loss is above the open price (a gain kept). */
    val isStopLossPositive: Boolean get() = false
    val takeProfit: CharSequence get() = ""
    /** Whether a take profit is set. */
    val isTakeProfitActive: Boolean get() = false
}
