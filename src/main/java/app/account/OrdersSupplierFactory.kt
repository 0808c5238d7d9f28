package app.account

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.portfolio.response.OrdersState
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import app.types.InstrumentTypeList

/**
 * Makes the shared stream of the open orders (the initializer of a `lazy`): the portfolio
 * service's order states for the account's balance and the instrument types that are on, made
 * again when the account or the instrument types change.
 */
class OrdersSupplierFactory : () -> RxLiveStreamSupplier<OrdersState> {
    override fun invoke(): RxLiveStreamSupplier<OrdersState> =
        RxLiveStreamSupplier.simple(
            "Portfolio orders",
            PortfolioDataSourceImpl.accountTripleStream.switchMap { (account, _, types) ->
                CoreServices.component().portfolioRequests()
                    .S(account.balanceId, account.userId, InstrumentTypeList(types), null)
            }
        )
}
