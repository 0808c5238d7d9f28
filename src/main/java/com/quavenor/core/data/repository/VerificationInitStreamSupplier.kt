/*
 * Publishes the account's verification data as one stream: the initial data read once, then level
 * and restriction changes merged as they arrive, each wrapped in a VerifyInitDataMutator that
 * holds only the part it carries.
 */
package com.quavenor.core.data.repository

import app.account.VerifyInitDataMutator
import app.kyc.KycRequests
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/** The account's verification state at the start, then each change of its level or restrictions. */
class VerificationInitStreamSupplier(requests: KycRequests) :
    RxLiveStreamSupplier<VerifyInitDataMutator>("verification-init", initStream(requests)) {

    private companion object {
        /**
         * The change events are subscribed only after the first read emits, so subscribers get the
         * initial data first; a failed read ends the stream with its error and no changes follow.
         */
        fun initStream(requests: KycRequests): Flowable<VerifyInitDataMutator> =
            requests.getVerificationInitData()
                .map { VerifyInitDataMutator(initData = it) }
                .toFlowable()
                .concatWith(
                    Flowable.merge(
                        requests.observeVerificationLevelChanged().map { VerifyInitDataMutator(levelDataChange = it) },
                        requests.observeRestrictionsChanged().map { VerifyInitDataMutator(restrictionChange = it) }
                    )
                )
    }
}
