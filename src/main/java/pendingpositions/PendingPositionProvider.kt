package pendingpositions

import com.quavenor.portfolio.position.Order
import io.reactivex.Flowable
import source.SourceProvider

/** The pending orders of the account in use, from its portfolio source. */
class PendingPositionProvider : PortfolioManager {
    override fun observePendingOrders(): Flowable<List<Order>> =
        SourceProvider.observeSource().switchMap { it.observePendingOrders() }
}
