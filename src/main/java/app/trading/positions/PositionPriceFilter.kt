/*
 * Builds a price-change request for a position's instrument type and active id. A price of zero or
 * below is sent as null, so 0.0 or -1.0 both mean no price.
 */
package app.trading.positions

import com.quavenor.core.microservices.trading.PriceRequests
import com.quavenor.portfolio.position.Position

class PositionPriceFilter(
    val price: Double,
) : Function1<Position, Any?> {

    override fun invoke(position: Position): Any? {
        return PriceRequests.changePrice(
            instrumentType = position.instrumentType,
            activeId = position.activeId(),
            price = price.takeIf { it > 0.0 }
        )
    }
}
