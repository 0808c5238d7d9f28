package transforms

import app.account.PortfolioDataSourceImpl
import com.quavenor.core.microservices.portfolio.response.OrdersState
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import io.reactivex.functions.Function

/** The open orders of an order state, as [PortfolioDataSourceImpl.ordersMapper] reads them; [kind] tags the call site. */
class OrdersTransform(val kind: Int) : Function<OrdersState, Set<PortfolioOrder>> {
    override fun apply(state: OrdersState): Set<PortfolioOrder> = PortfolioDataSourceImpl.ordersMapper.map(state)
}
