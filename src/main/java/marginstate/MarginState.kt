package marginstate

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import math.MarginPositionItem
import math.PositionMathCalculator

/**
 * What the top panel shows over margin positions on [asset]: the [positions] (open ones while
 * [isOpen]), whether they are shown as a group ([isGrouped]) and are margin ones ([isMarginal]),
 * the [currency] their amounts are in, and the pending orders by position id ([pendingOrders]).
 * The figures of the positions come from [calculator]; the stream of them ([cachedStream]) and
 * whether the first open position has a pending order ([hasPendingOrder]) are worked out once and
 * kept here by the panel's callbacks.
 */
class MarginState(
    val asset: Asset,
    val currency: Currency,
    val positions: List<Position>,
    val calculator: PositionMathCalculator,
    val isOpen: Boolean = true,
    val isGrouped: Boolean = false,
    val isMarginal: Boolean = true,
    val pendingOrders: Map<String, Any?> = emptyMap(),
) {
    /** Whether the first open position has a pending order; null until worked out. */
    var hasPendingOrder: Boolean? = null

    /** The figures of [positions] from [calculator], once made; null until then. */
    var cachedStream: Flowable<List<MarginPositionItem>>? = null
}
