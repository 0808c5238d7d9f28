package balance

import com.quavenor.core.data.mediators.BalanceMediatorImpl

/** Hands the app's one balance [mediator] to code that has no component of its own. */
class BalanceMediatorProvider(val mediator: BalanceMediator) {
    companion object {
        /** The provider of the app's one mediator ([BalanceMediatorImpl.instance]). */
        @JvmStatic
        val instance: BalanceMediatorProvider by lazy { BalanceMediatorProvider(BalanceMediatorImpl.instance) }
    }
}
