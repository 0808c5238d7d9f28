package closing

import app.account.AuthPortfolioOrder
import app.account.PortfolioDataSourceImpl
import com.google.gson.JsonElement
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import orderids.OrderIdsSupplier

/**
 * Makes the shared stream of the orders being closed (the initializer of a `lazy`): each order
 * asked for gets one "close-position" request; [kind] tags the call site.
 */
class CloseOrdersSupplierFactory(val kind: Int) : () -> RxLiveStreamSupplier<Set<AuthPortfolioOrder>> {
    override fun invoke(): RxLiveStreamSupplier<Set<AuthPortfolioOrder>> =
        OrderIdsSupplier.create("Closing orders", PortfolioDataSourceImpl.closeOrdersSubject) { order ->
            RequestBuilder<JsonElement>(JsonElement::class.java, "close-position")
                .apply { isCacheable = false }
                .param(order.orderId, "position_id")
                .exec().ignoreElement()
        }
}
