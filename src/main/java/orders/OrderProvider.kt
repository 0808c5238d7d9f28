package orders

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.portfolio.position.Order
import io.reactivex.Flowable
import source.SourceProvider

/** The pending orders of the account in use, from its portfolio source, one by one and as changes. */
class OrderProvider : OrderSource {

    private fun orderLists(): Flowable<List<Order>> =
        SourceProvider.observeSource().switchMap { it.observePendingOrders() }

    /** Each order of each new list. */
    override fun observeOrders(): Flowable<Order> = orderLists().concatMapIterable { it }

    /**
     * The changes between one list and the next, by order id: an order new to the list is added,
     * one that is no longer equal is updated, one that is gone is deleted. The first list adds
     * all of its orders.
     */
    override fun observeOrderEvents(): Flowable<AudEvent<Order>> =
        orderLists()
            .scan(Pair(emptyList<Order>(), emptyList<Order>())) { last, next -> Pair(last.second, next) }
            .skip(1)
            .concatMapIterable { (before, after) ->
                val old = before.associateBy { it.id }
                val new = after.associateBy { it.id }
                val added = after.filter { it.id !in old }.map { AudEvent.add(it) }
                val updated = after.filter { order -> old[order.id]?.let { it != order } == true }.map { AudEvent.update(it) }
                val deleted = before.filter { it.id !in new }.map { AudEvent.delete(it) }
                added + updated + deleted
            }
}
