package app.balance

import com.quavenor.core.data.mediators.BalanceMediatorImpl

/** The balance mediator under the name the deposit bonus and pending orders screens use; the same as [balance.BalanceMediator]. */
interface BalanceMediator : balance.BalanceMediator {
    companion object {
        /** The app's one balance mediator. */
        val instance: BalanceMediatorImpl
            get() = BalanceMediatorImpl.instance
    }
}
