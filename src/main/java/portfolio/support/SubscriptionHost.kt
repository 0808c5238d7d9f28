package portfolio.support

abstract class SubscriptionHost {
    val subscriptions = xo.a_2()

    /**
     * This is a member extension, so the receiver can only be added to subscriptions from inside a
     * SubscriptionHost.
     */
    fun xo.b_2.addSubscription() {
        subscriptions.c(this)
    }
}
