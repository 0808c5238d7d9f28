package app.pendingorders.di

import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderStatus
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrdersResponse
import com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl
import instruments.InstrumentTypeList

/**
 * Turns the pending orders loaded for [balanceId] into the stream of the user's ([userId]) queued
 * orders: the loaded ones first, then the list again after each order event of [repository] on
 * that balance and those [instruments].
 */
class PendingOrdersPublisherMapper(
    @JvmField val repository: EllaTorOrdersRepositoryImpl,
    @JvmField val userId: Long,
    @JvmField val balanceId: Long,
    @JvmField val instruments: InstrumentTypeList,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val loaded = (p1 as EllaTorOrdersResponse).orders.filter { it.userId == userId && it.status == EllaTorOrderStatus.QUEUED }
        return repository.service.observeOrders(balanceId, instruments)
            .map { it.order }
            .filter { it.userId == userId }
            .scan(loaded) { orders, order -> update(orders, order) }
    }

    /** [orders] with [order] put in place of the one of its id; an order no longer queued leaves. */
    fun update(orders: List<EllaTorOrder>, order: EllaTorOrder): List<EllaTorOrder> {
        val others = orders.filter { it.id != order.id }
        return if (order.status == EllaTorOrderStatus.QUEUED) others + order else others
    }
}
