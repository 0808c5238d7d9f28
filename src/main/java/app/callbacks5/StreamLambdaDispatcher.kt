package app.callbacks5

import com.quavenor.fragment.rightpanel.NotAcceptedDealsUseCase
import io.reactivex.Flowable

/**
 * Turns a value into a stream, chosen by [kind]. Kind 12 (the not accepted deals of
 * [NotAcceptedDealsUseCase] [target]): given the pending orders not accepted yet, whether there are
 * none, and again as the other deals not accepted change.
 */
class StreamLambdaDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            val orders = p1 as List<*>
            (target as NotAcceptedDealsUseCase).notAcceptedDeals.map { deals -> orders.isEmpty() && deals.isEmpty() }
        }
    }
}
