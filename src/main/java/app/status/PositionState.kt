package app.status

/** The state of an open position's panel: whether it may be sold now. */
data class PositionState(val isSellEnabled: Boolean)
