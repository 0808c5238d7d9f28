package portfolio

import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.portfolio.position.Order
import io.reactivex.Completable
import io.reactivex.Flowable
import orders.OrderSource

/** The pending orders of the portfolio, one at a time: watching one and cancelling it. */
object PortfolioManager {

    /** The order whose id is [orderId], each time [source] reports it added or changed. */
    @JvmStatic
    fun getOrdersFlowable(source: OrderSource, orderId: String): Flowable<Order> =
        source.observeOrders().filter { it.id == orderId }

    /** Cancels [order] on the server ([OrderBloc.cancelOrder]). */
    @JvmStatic
    fun cancelOrder(order: Order): Completable = OrderBloc.cancelOrder(order)
}
