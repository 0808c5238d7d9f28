package b3

/**
 * What a TP/SL block edits the limits of: an open position, a pending order, or (any other
 * config) a deal that is not placed yet.
 */
interface TpslConfig

/** The limits of the open position [positionId]. */
data class TpslPositionConfig(val positionId: String) : TpslConfig

/** The limits of the pending order [orderId]. */
data class TpslOrderConfig(val orderId: String) : TpslConfig
