package tpsl

/**
 * Where the take profit / stop loss screen takes its values from: nothing ([EmptyTpslSource]), a
 * pending order ([OrderTpslSource]) or an open position ([PositionTpslSource]).
 */
sealed interface TpslConfig

/** The screen opens with no order or position behind it. */
object EmptyTpslSource : TpslConfig

/** The screen edits the limits of the pending order [orderId]. */
data class OrderTpslSource(val orderId: String) : TpslConfig

/** The screen edits the limits of the open position [positionId]. */
data class PositionTpslSource(val positionId: String) : TpslConfig
