package assetgroups

import com.quavenor.core.CoreApp
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import io.reactivex.Flowable

/**
 * Makes the stream of a portfolio live stream; [kind] picks which. Kind 14 (the only one made):
 * the portfolio's totals grouped by the [AssetGroupTick.Type] in [target], for the current
 * account's balance, subscribed again on each change of account.
 */
class AssetGroupFunction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Flowable<*> {

    override fun invoke(): Flowable<*> = when (kind) {
        else -> {
            val type = target as AssetGroupTick.Type
            CoreApp.accountStream().switchMap { account ->
                val requests = CoreServices.component().portfolioRequests()
                requests.a0(type, account.balanceId).flatMapPublisher<AssetsState> { requests.j(it) }
            }
        }
    }
}
