package events

import com.quavenor.core.microservices.portfolio.response.OrdersState
import io.reactivex.functions.Predicate

/** Passes the order states that came on a subscription (not a state made on the device); [kind] tags the call site. */
class OrderEventsFilter(val kind: Int) : Predicate<OrdersState> {
    override fun test(state: OrdersState): Boolean = state.subscriptionId.isNotEmpty()
}
