package assetgroups

import app.account.PortfolioDataSourceImpl
import app.callbacks6.SwitchCallback
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import io.reactivex.Flowable

/**
 * Loads the portfolio's totals grouped by a [AssetGroupTick.Type] for the account's balance, again
 * when the account's balance changes: first-commit [SwitchCallback] kind 14 opens the subscription
 * ([assets.AssetsStateLoader]), renews it while polling and follows its states. [kind] tags the call site.
 */
@Suppress("UNCHECKED_CAST")
class AssetsStateLoader(val kind: Int) : (AssetGroupTick.Type) -> Flowable<AssetsState> {
    override fun invoke(groupBy: AssetGroupTick.Type): Flowable<AssetsState> =
        PortfolioDataSourceImpl.accountTripleStream
            .map { it.first.balanceId }
            .distinctUntilChanged()
            .switchMap { balanceId -> SwitchCallback(groupBy, 14).invoke(balanceId) as Flowable<AssetsState> }
}
