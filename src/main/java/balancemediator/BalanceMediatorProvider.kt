/*
 * Gives dependency injection an InstanceProvider of the balance mediator. The constructor holds
 * providers of the mediator's sources, but get answers with the mediator already held in
 * BalanceMediatorImpl.instance rather than building one from them.
 */
package balancemediator

import app.account.ConfigurationSource
import app.account.SocketAuthStreams
import app.di.CountriesLiveStreamFactory
import app.marginal.MarginalPortfolioRepository
import billing.BillingRequests
import com.quavenor.core.data.mediators.BalanceLimiter
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.repository.KycRepositoryImpl
import flows.FlowHolder
import margin.MarginRequests
import providers.InstanceProvider

/** Hands out the app's one [BalanceMediatorImpl]. */
class BalanceMediatorProvider(
    val limiter: InstanceProvider<BalanceLimiter>,
    val authStreams: InstanceProvider<SocketAuthStreams>,
    val kyc: InstanceProvider<KycRepositoryImpl>,
    val configuration: InstanceProvider<ConfigurationSource>,
    val billing: InstanceProvider<BillingRequests>,
    val marginalPortfolio: InstanceProvider<MarginalPortfolioRepository>,
    val marginRequests: InstanceProvider<MarginRequests>,
    val flows: InstanceProvider<FlowHolder>,
    val countries: CountriesLiveStreamFactory,
    val factory: BalanceMediatorFactory,
) : InstanceProvider<BalanceMediatorImpl> {
    /**
     * Reads the static instance on each call, so callers get whatever mediator that field holds at
     * the time; no provider passed to the constructor is called here.
     */
    override fun get(): BalanceMediatorImpl = BalanceMediatorImpl.instance
}
