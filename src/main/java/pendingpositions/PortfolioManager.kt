package pendingpositions

import com.quavenor.portfolio.position.Order
import io.reactivex.Flowable

/** Source of the portfolio's pending orders as one list. */
interface PortfolioManager {

    /** The pending orders, the whole list again on each change. */
    fun observePendingOrders(): Flowable<List<Order>>
}
