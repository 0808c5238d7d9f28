package app.balance

import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import loaders.ResultLoader
import org.reactivestreams.Publisher
import outcome.Result

/**
 * For the signed-in account given, the margin side of [balance] as the margin portfolio tells it:
 * empty at first (and when it can't be read), then as the server gives it and on each change.
 */
class BalanceSwitchMapper(
    @JvmField val balance: Balance,
    @JvmField val mediator: BalanceMediatorImpl,
) : ResultLoader {
    override fun invoke(p1: Any?): Any? = Flowable.defer {
        val portfolio = CoreServices.component().marginalPortfolioRepository()
        portfolio.fetchBalance(balance.id()).toFlowable().concatWith(portfolio.observeBalances().filter { it.id == balance.id() })
    }.map { Optional.of(it) }.onErrorReturnItem(Optional.empty()).startWith(Optional.empty<MarginalBalance>()).let { side ->
        // The switch map's adapter (MultiCaseAdapter 13) takes it as a Result.
        object : Result<Optional<MarginalBalance>>, Publisher<Optional<MarginalBalance>> by side {}
    }
}
