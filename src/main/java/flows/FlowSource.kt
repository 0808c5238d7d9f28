package flows

import app.flow.PromoRouter
import com.quavenor.core.CoreServices
import io.reactivex.Flowable

/**
 * Source of the app's flows; one per app component. It is the user's margin trading feature that
 * the "BalanceMediator_IsMarginal" stream ([app.flow.AuthLiveStreamSource]) is built on: the
 * "margin-trading" feature as the app's features hold it.
 */
class FlowSource : PromoRouter {
    override fun isEnabled(): Flowable<Boolean> = CoreServices.features().observeEnabled("margin-trading")
}
