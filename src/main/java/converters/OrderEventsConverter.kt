package converters

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.portfolio.response.OrdersState
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Turns each order state into the changes since the state before: an order not seen before is
 * added, one with a higher update number updated, one gone deleted. The first state adds all its
 * orders. [kind] tags the call site.
 */
class OrderEventsConverter(val kind: Int) : Function<OrdersState, Publisher<AudEvent<PortfolioOrder>>> {
    private var previous: Map<String, PortfolioOrder> = emptyMap()

    @Synchronized
    override fun apply(state: OrdersState): Publisher<AudEvent<PortfolioOrder>> {
        val current = state.orders().associateBy { it.id }
        val events = ArrayList<AudEvent<PortfolioOrder>>()
        for ((id, order) in current) {
            val before = previous[id]
            when {
                before == null -> events.add(AudEvent(AudEvent.Type.ADD, order))
                order.index > before.index -> events.add(AudEvent(AudEvent.Type.UPDATE, order))
            }
        }
        for ((id, order) in previous) {
            if (id !in current) events.add(AudEvent(AudEvent.Type.DELETE, order))
        }
        previous = current
        return Flowable.fromIterable(events)
    }
}
