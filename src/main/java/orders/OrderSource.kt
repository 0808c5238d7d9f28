package orders

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.portfolio.position.Order
import io.reactivex.Flowable

/** Source of the pending orders of the portfolio. */
interface OrderSource {

    /** Each order as it is added or changes. */
    fun observeOrders(): Flowable<Order>

    /** The changes of the orders: added, updated or deleted. */
    fun observeOrderEvents(): Flowable<AudEvent<Order>>
}
