package app.account

import app.callbacks3.FunctionMapper
import com.quavenor.core.microservices.portfolio.response.OrdersState
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import app.types.InstrumentTypeList
import io.reactivex.Flowable

/**
 * Makes the shared stream of the open orders (the initializer of a `lazy`): the portfolio
 * service's order states for the account's balance and the instrument types that are on, made
 * again when the account or the instrument types change. First-commit [FunctionMapper] kind 11
 * observes them (through `PortfolioRequestsDelegate`) from the account, its balance id and the
 * types; with no type on, it observes nothing.
 */
class OrdersSupplierFactory : () -> RxLiveStreamSupplier<OrdersState> {
    override fun invoke(): RxLiveStreamSupplier<OrdersState> =
        RxLiveStreamSupplier.simple(
            "Portfolio orders",
            PortfolioDataSourceImpl.accountTripleStream.switchMap { (account, _, types) ->
                @Suppress("UNCHECKED_CAST")
                FunctionMapper(11)(Triple(account, account.balanceId, InstrumentTypeList(types))) as Flowable<OrdersState>
            }
        )
}
