package cancelling

import app.account.AuthPortfolioOrder
import app.account.PortfolioDataSourceImpl
import com.google.gson.JsonElement
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import orderids.OrderIdsSupplier

/**
 * Makes the shared stream of the orders being cancelled (the initializer of a `lazy`): each order
 * asked for gets one "cancel-order" request; [kind] tags the call site.
 */
class CancelOrdersSupplierFactory(val kind: Int) : () -> RxLiveStreamSupplier<Set<AuthPortfolioOrder>> {
    override fun invoke(): RxLiveStreamSupplier<Set<AuthPortfolioOrder>> =
        OrderIdsSupplier.create("Cancelling orders", PortfolioDataSourceImpl.cancelOrdersSubject) { order ->
            RequestBuilder<JsonElement>(JsonElement::class.java, "cancel-order")
                .apply { isCacheable = false }
                .param(order.orderId, "order_id")
                .exec().ignoreElement()
        }
}
