package com.quavenor.core.microservices.withdraw

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.withdraw.response.PayoutCommission
import com.quavenor.core.microservices.withdraw.response.WithdrawPayout
import io.reactivex.Single

/** The withdraw service's requests about payouts and their commissions, over the app's request layer. */
object WithdrawRequestsImpl {

    /** This object, as Java reads it. */
    @JvmField
    val instance: WithdrawRequestsImpl = this

    /**
     * The commission of a payout of [amount] by the method [methodId]; [isOneClick] says whether
     * the method is one of the user's one-click methods, [isFast] whether the fast priority was
     * chosen.
     */
    @JvmStatic
    fun getCommission(methodId: Long, amount: Double, isOneClick: Boolean, isFast: Boolean): Single<PayoutCommission> =
        CoreServices.requests()
            .create<PayoutCommission>("calculate-payout-commission")
            .param(methodId, "method_id")
            .param(amount, "amount")
            .param(isOneClick, "is_one_click")
            .param(isFast, "is_fast")
            .version("1.0")
            .build()

    /** The same as [getCommission]. */
    @JvmStatic
    fun calculateCommission(methodId: Long, amount: Double, isOneClick: Boolean, isFast: Boolean): Single<PayoutCommission> =
        getCommission(methodId, amount, isOneClick, isFast)

    /** The payout [payoutId] as the server has it now. */
    @JvmStatic
    fun getPayout(payoutId: Long): Single<WithdrawPayout> =
        CoreServices.requests()
            .create<WithdrawPayout>("get-payout")
            .param(payoutId, "payout_id")
            .version("1.0")
            .build()
}
