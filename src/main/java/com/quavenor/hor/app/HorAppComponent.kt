package com.quavenor.hor.app

import app.kyc.KycRequests
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.withdraw.response.GetPayoutCashboxV2Response
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import io.reactivex.Flowable

/** The app's streams that the dispatch callbacks read through [IQHorApplication.appComponent]. */
class HorAppComponent {

    /**
     * The account's verification state, as the badges of the verification level read it: now, then
     * again each time the identity check's status changes.
     */
    fun featuresStream(): Flowable<com.quavenor.core.microservices.kyc.response.VerificationInitData> =
        KycRequests.observeKycStatusUpdated()
            .map { Unit }
            .startWith(Unit)
            .switchMapSingle { KycRequests.getVerificationInitData() }

    /**
     * The limits of a payout with each method of the payout cashbox, as pairs of the method's id
     * and its limits; methods without limits are left out.
     */
    fun withdrawLimits(): Flowable<List<Pair<Long, PayoutCashboxMethodLimitsV2>>> =
        CoreServices.requests().create(GetPayoutCashboxV2Response::class.java, "get-payout-cashbox")
            .version("2.0")
            .build()
            .map { cashbox ->
                (cashbox.primaryMethods() + cashbox.secondaryMethods()).mapNotNull { method -> method.limit?.let { method.id to it } }
            }
            .toFlowable()
}
