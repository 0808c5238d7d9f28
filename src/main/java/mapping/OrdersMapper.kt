package mapping

import com.quavenor.core.microservices.portfolio.response.OrdersState
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder

/** Reads the open orders out of the portfolio service's order state, in its order. */
class OrdersMapper {
    fun map(state: OrdersState): Set<PortfolioOrder> = LinkedHashSet(state.orders())
}
