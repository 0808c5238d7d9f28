package positionlevels

import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.portfolio.position.Position

/** The take profit and stop loss levels that an open position has; null where it has none. */
object PositionLevels {
    /** The take profit, as a price. */
    @JvmStatic
    fun primaryLevel(position: Position): TPSLLevel? =
        if (position.hasTakeProfit()) TPSLLevel(TPSLKind.PRICE, position.takeProfit()) else null

    /** The stop loss, as a price. */
    @JvmStatic
    fun secondaryLevel(position: Position): TPSLLevel? =
        if (position.hasStopLoss()) TPSLLevel(TPSLKind.PRICE, position.stopLoss()) else null

    /** The stop loss in the kind it was set in (a percent), for where no price level is given. */
    @JvmStatic
    fun fallbackLevel(position: Position): TPSLLevel? =
        if (position.hasStopLoss()) TPSLLevel(TPSLKind.PERCENT, position.stopLossValue()) else null
}
