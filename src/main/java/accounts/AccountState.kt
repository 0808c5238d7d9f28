package accounts

import billing.BillingRequests
import io.reactivex.Flowable

/** The account's state that the launcher reads: whether margin trading is on for it ([marginAvailable]). */
class AccountState(val billingRequests: BillingRequests = BillingRequests()) {

    /** Whether the user's balance is a margin one. */
    val marginAvailable = MarginAvailable()

    inner class MarginAvailable {
        /** The flag as the billing service gives it now, then again on each change. */
        fun observe(): Flowable<Boolean> =
            Flowable.concat(billingRequests.load().toFlowable(), billingRequests.updates())
    }

    companion object {
        /** The one state of the app's account. */
        @JvmStatic
        val instance: AccountState by lazy { AccountState() }
    }
}
