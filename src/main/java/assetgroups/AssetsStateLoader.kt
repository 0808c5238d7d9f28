package assetgroups

import app.account.PortfolioDataSourceImpl
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import io.reactivex.Flowable

/**
 * Loads the portfolio's totals grouped by a [AssetGroupTick.Type] for the account's balance: a
 * subscription is opened ([assets.AssetsStateLoader]) and its states followed, again when the
 * account changes. [kind] tags the call site.
 */
class AssetsStateLoader(val kind: Int) : (AssetGroupTick.Type) -> Flowable<AssetsState> {
    override fun invoke(groupBy: AssetGroupTick.Type): Flowable<AssetsState> =
        PortfolioDataSourceImpl.accountTripleStream
            .map { it.first.balanceId }
            .distinctUntilChanged()
            .switchMap { balanceId ->
                assets.AssetsStateLoader(groupBy, balanceId).invoke(null)
                    .flatMapPublisher { subscription -> CoreServices.component().portfolioRequests().j(subscription) }
            }
}
