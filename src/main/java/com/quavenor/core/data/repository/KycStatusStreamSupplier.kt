package com.quavenor.core.data.repository

import app.kyc.KycRequests
import auth.AuthSession
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/**
 * The signed-in user's KYC status: read on each account, then again on each change. With
 * [stateless] KYC the change events carry no status to keep, so each one reads the status anew.
 */
class KycStatusStreamSupplier(auth: AuthSession, requests: KycRequests, stateless: Boolean) :
    RxLiveStreamSupplier<KycStatusUpdatedModel>("kyc-status", statusStream(auth, requests, stateless)) {

    private companion object {
        fun statusStream(auth: AuthSession, requests: KycRequests, stateless: Boolean): Flowable<KycStatusUpdatedModel> =
            auth.account.switchMap {
                val updates = requests.observeKycStatusUpdated()
                val changes = if (stateless) updates.switchMapSingle { requests.getKycStatus() } else updates
                requests.getKycStatus().toFlowable().concatWith(changes)
            }
    }
}
