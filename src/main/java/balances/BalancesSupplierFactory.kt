package balances

import app.account.BalancePortfolio
import app.account.Portfolio
import app.account.PortfolioDataSourceImpl
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable
import io.reactivex.functions.Function3

/**
 * Makes the shared stream of the balances' portfolios (the initializer of a `lazy`): the
 * portfolio of the account's balance, its open positions and orders, again on each change.
 * [kind] tags the call site.
 */
class BalancesSupplierFactory(val kind: Int) : () -> RxLiveStreamSupplier<List<Portfolio>> {
    override fun invoke(): RxLiveStreamSupplier<List<Portfolio>> {
        val portfolios: Flowable<List<Portfolio>> = Flowable.combineLatest(
            PortfolioDataSourceImpl.accountTripleStream,
            PortfolioDataSourceImpl.positions,
            PortfolioDataSourceImpl.orders,
            Function3 { triple, positions, orders -> listOf<Portfolio>(BalancePortfolio(triple.first.balanceId, positions, orders)) }
        )
        return RxLiveStreamSupplier.simple("Portfolio balances", portfolios)
    }
}
