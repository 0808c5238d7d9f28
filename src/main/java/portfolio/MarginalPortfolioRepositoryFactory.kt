package portfolio

import app.di.AppModule
import app.marginal.MarginalPortfolioRepository
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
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
 * The margin portfolio as the server tells it. No server is connected, so the balances never
 * arrive and each fetch stays pending.
 */
private class ServerMarginalPortfolio : MarginalPortfolioRepository {
    override fun observeBalances(): Flowable<MarginalBalance> = Flowable.never()

    override fun fetchBalance(balanceId: Long): Single<MarginalBalance> = Single.never()

    override fun fetchSubscription(balanceId: Long): Single<Subscription> = Single.never()
}
