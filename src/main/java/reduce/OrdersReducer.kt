package reduce

import app.orders.storage.OrdersStorage
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder

/**
 * Folds each orders state that comes in ([AudListState] of [PortfolioOrder]) into the kept
 * [OrdersStorage]: the new state replaces the old one, an order that was kept and is no longer in
 * it goes to the recently deleted, and the storage counts as initialized from the first state on.
 */
class OrdersReducer : (OrdersStorage<PortfolioOrder>, Any) -> OrdersStorage<PortfolioOrder> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(storage: OrdersStorage<PortfolioOrder>, change: Any): OrdersStorage<PortfolioOrder> {
        val state = change as AudListState<PortfolioOrder>
        val ids = state.items.mapTo(HashSet()) { it.id }
        val deleted = storage.recentlyDeleted
        for (order in storage.audState.items) {
            if (order.id !in ids) deleted.put(order.id, order)
        }
        return storage.copy(audState = state, recentlyDeleted = deleted, isInitialized = true)
    }
}
