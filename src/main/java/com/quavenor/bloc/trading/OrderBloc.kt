package com.quavenor.bloc.trading

import com.google.gson.JsonElement
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.portfolio.position.Order
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Cancels pending orders on the server. While an order is being cancelled its task is in
 * [cancelOrderTasks], under the order's id.
 */
class OrderBloc {

    companion object {

        private val tasks: BehaviorProcessor<Map<Any?, TradingTask<*>>> = BehaviorProcessor.createDefault(emptyMap())

        /** The orders being cancelled now, by order id. */
        @JvmStatic
        val cancelOrderTasks: Flowable<Map<Any?, TradingTask<*>>> get() = tasks

        /** Cancels the order; it is in [cancelOrderTasks] until the request ends. */
        @JvmStatic
        fun cancelOrder(order: Order): Completable =
            Completable.defer {
                val task = TradingTask(Cancelling(order.id), BehaviorProcessor.create<Any?>())
                tasks.onNext(tasks.value.orEmpty() + (order.id to task))
                RequestBuilder<JsonElement>(JsonElement::class.java, "cancel-order")
                    .apply { isCacheable = false }
                    .param(order.orderId(), "order_id")
                    .exec().ignoreElement()
                    .doOnComplete { task.processor.onComplete() }
                    .doOnError { task.processor.onError(it) }
                    .doFinally { tasks.onNext(tasks.value.orEmpty() - order.id) }
            }

        /** The same as [cancelOrder]. */
        @JvmStatic
        fun cancel(order: Order): Completable = cancelOrder(order)

        /**
         * Cancels the pending order whose id is [orderId], as the pending orders stand now; completes
         * at once when there is no such order.
         */
        @JvmStatic
        fun cancel(orderId: String): Completable =
            com.quavenor.portfolio.PortfolioProvider.Default.observePendingOrders().firstOrError()
                .flatMapCompletable { orders -> orders.firstOrNull { it.id == orderId }?.let { cancelOrder(it) } ?: Completable.complete() }

        /** Cancels each of the orders, all at once; completes when all are cancelled. */
        @JvmStatic
        fun cancel(orders: List<Order>): Completable = Completable.merge(orders.map { cancelOrder(it) })
    }

    private class Cancelling(override val id: Any?) : Identifiable
}
