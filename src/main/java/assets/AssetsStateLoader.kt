package assets

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.Subscription
import io.reactivex.Single

/**
 * Opens, on each call, a portfolio subscription to the totals of the balance [balanceId] grouped
 * by [groupBy]; the tick it is called with is not read. The polling caller calls it again each
 * period, so the subscription is renewed, and maps the [Subscription] to its state events.
 */
class AssetsStateLoader(
    @JvmField val groupBy: AssetGroupTick.Type,
    @JvmField val balanceId: Long
) : (Any?) -> Single<Subscription> {

    override fun invoke(tick: Any?): Single<Subscription> =
        CoreServices.component().portfolioRequests().a0(groupBy, balanceId)
}
