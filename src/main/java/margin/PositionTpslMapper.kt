package margin

import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.portfolio.position.Order

/** Reads the take profit and stop loss price levels an order already has; null where none is set. */
object PositionTpslMapper {

    fun takeProfitLevel(order: Order): TPSLLevel? = order.takeProfit()?.let { TPSLLevel(TPSLKind.PRICE, it) }

    fun stopLossLevel(order: Order): TPSLLevel? = order.stopLoss()?.let { TPSLLevel(TPSLKind.PRICE, it) }
}
