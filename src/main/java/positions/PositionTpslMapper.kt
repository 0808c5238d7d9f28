package positions

import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position

/**
 * Reads the take profit and stop loss that a position or an order already has as price levels;
 * null where none is set.
 */
object PositionTpslMapper {

    fun takeProfit(position: Position): TPSLLevel? =
        if (position.hasTakeProfit()) TPSLLevel(TPSLKind.PRICE, position.takeProfit()) else null

    fun stopLoss(position: Position): TPSLLevel? =
        if (position.hasStopLoss()) TPSLLevel(TPSLKind.PRICE, position.stopLoss()) else null

    fun takeProfit(order: Order): TPSLLevel? = order.takeProfit()?.let { TPSLLevel(TPSLKind.PRICE, it) }

    fun stopLoss(order: Order): TPSLLevel? = order.stopLoss()?.let { TPSLLevel(TPSLKind.PRICE, it) }

    fun getTakeProfit(order: Order): TPSLLevel? = takeProfit(order)

    /** The stop loss of a position whose loss limit is a trailing stop; null for any other position. */
    fun getTrailingLevel(position: Position): TPSLLevel? =
        if (position.getLossLimitType() == com.quavenor.LossLimitType.TRAILING_STOP) stopLoss(position) else null

    /** The same as [stopLoss] of a position. */
    fun getStopLossLevel(position: Position): TPSLLevel? = stopLoss(position)

    fun getStopLoss(order: Order): TPSLLevel? = stopLoss(order)
}
