package lambdas

import com.quavenor.core.microservices.portfolio.response.Subscription

/** Turns a portfolio [Subscription] into the id that marks the updates that belong to it. */
class SubscriptionConverter {
    fun convert(subscription: Subscription): String = subscription.id

    companion object {
        @JvmStatic
        val instance = SubscriptionConverter()
    }
}
