package com.quavenor.portfolio.hor.pending

import androidx.lifecycle.MutableLiveData
import com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider
import com.quavenor.portfolio.position.Order
import io.reactivex.Flowable

/**
 * The pending margin orders of the portfolio panel: [orders] is what it shows, as last posted:
 * the list of orders, or their whole [app.orders.OrdersState].
 */
class MarginOrdersUseCase {

    val orders = MutableLiveData<Any?>()

    /** Where the orders are loaded from: the portfolio's pending orders. */
    val ordersRepository = OrdersRepository()

    class OrdersRepository {
        /** All the pending orders, again on each change. */
        fun observeOrders(): Flowable<List<Order>> = CachedPortfolioProvider.observePendingOrders()

        /** The pending orders whose ids are in [ids], again on each change of the orders. */
        fun loadOrders(ids: List<*>): Flowable<List<Order>> =
            CachedPortfolioProvider.observePendingOrders().map { orders -> orders.filter { it.orderId() in ids } }
    }

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "MarginOrdersUseCase"
    }
}
