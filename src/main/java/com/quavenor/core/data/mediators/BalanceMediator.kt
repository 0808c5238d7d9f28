package com.quavenor.core.data.mediators

import com.quavenor.core.data.prefs.Prefs
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Provider

/**
 * The balance mediator as the choice of the account's balance reads it: the settings where the id
 * of the selected balance is kept ([storage], under "selected_balance_id") and the [requests] that
 * load the account's balances and settings.
 */
interface BalanceMediator : balancemediator.BalanceMediator {
    val storage: Provider<Prefs>

    val requests: Requests

    /** The requests of the account's balances. */
    interface Requests {
        /** Loads the account's balances; completes once they are in. */
        fun fetchBalances(): Completable

        /**
         * The account's setting [name] (such as "default-balance", the type of the balance to
         * start on), again on each change.
         */
        fun observe(name: String): Flowable<Any>
    }
}
