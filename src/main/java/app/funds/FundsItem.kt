package app.funds

/** A row of the funds menu; a tap on it hands its [payload] to the menu's delegate. */
data class FundsItem(val payload: Any?)
