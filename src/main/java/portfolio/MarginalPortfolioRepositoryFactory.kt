package portfolio

import app.di.AppModule
import app.marginal.MarginalPortfolioRepository
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.portfolio.response.Subscription
import io.reactivex.Flowable
import io.reactivex.Single
import providers.InstanceProvider

/** Makes the [MarginalPortfolioRepository]. */
class MarginalPortfolioRepositoryFactory(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<MarginalPortfolioRepository> {
    override fun get(): MarginalPortfolioRepository = ServerMarginalPortfolio()
}

/**
 * The margin portfolio as the server's "marginal-portfolio" service tells it: a balance's margin side
 * as it stands ("get-marginal-balance", asked anew each time) and each later change
 * ("marginal-balance-changed"). No subscription is asked for: it stays pending.
 */
private class ServerMarginalPortfolio : MarginalPortfolioRepository {
    override fun observeBalances(): Flowable<MarginalBalance> =
        ApiEvents.event(MarginalBalance::class.java, "marginal-balance-changed").microservice("marginal-portfolio").version("1.0").build()

    override fun fetchBalance(balanceId: Long): Single<MarginalBalance> =
        ApiRequests.request(MarginalBalance::class.java, "get-marginal-balance").microservice("marginal-portfolio")
            .param(balanceId, "balance_id").version("1.0").apply { isCacheable = false }.build()

    override fun fetchSubscription(balanceId: Long): Single<Subscription> = Single.never()
}
