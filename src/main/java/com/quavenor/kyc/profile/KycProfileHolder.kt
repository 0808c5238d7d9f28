package com.quavenor.kyc.profile

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** Keeps the profile that the identity check's steps fill; it starts empty. */
class KycProfileHolder {
    private val profile = BehaviorProcessor.createDefault(KycProfile())

    /** The profile now, then again on each change. */
    val profileStream: Flowable<KycProfile> = profile.onBackpressureLatest()
}
