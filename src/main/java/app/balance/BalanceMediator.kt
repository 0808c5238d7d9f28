package app.balance

import com.quavenor.core.data.mediators.BalanceMediatorImpl

/** The balance mediator under the name the deposit bonus and pending orders screens use; the same as [balance.BalanceMediator]. */
interface BalanceMediator : balance.BalanceMediator {
    /** The selected balance, again on each change: the same as [observeBalance]. */
    fun balances(): io.reactivex.Flowable<com.quavenor.core.data.mediators.BalanceData> = observeBalance()

    companion object {
        /** The app's one balance mediator. */
        val instance: BalanceMediatorImpl
            get() = BalanceMediatorImpl.instance

        /** The app's one mediator, as the source of the balance changes that its callers follow. */
        val source: BalanceMediatorImpl
            get() = BalanceMediatorImpl.instance
    }
}
