package operators

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.portfolio.response.Subscription

/**
 * Maps a value to a stream of state; [kind] picks which. Kind 13 (the only one made): a portfolio
 * [Subscription] to the stream of the assets states that it delivers.
 */
class StateMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        else -> CoreServices.component().portfolioRequests().j(arg as Subscription)
    }
}
