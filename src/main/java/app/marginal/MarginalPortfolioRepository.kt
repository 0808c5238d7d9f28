/*
 * Contract for marginal balance data: a continuous balance stream, plus single fetches of one
 * balance or its subscription by balance id.
 */
package app.marginal

import app.reactive.Flowable
import app.reactive.Single
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
import com.quavenor.core.microservices.portfolio.response.Subscription

interface MarginalPortfolioRepository {
    fun observeBalances(): Flowable<MarginalBalance>
    fun fetchBalance(balanceId: Long): Single<MarginalBalance>
    fun fetchSubscription(balanceId: Long): Single<Subscription>
}
