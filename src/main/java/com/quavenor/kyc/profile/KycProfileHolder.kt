package com.quavenor.kyc.profile

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

/** Keeps the profile that the identity check's steps fill; it starts empty. */
class KycProfileHolder {
    private val profile = BehaviorProcessor.createDefault(KycProfile())

    /** The profile now, then again on each change. */
    val profileStream: Flowable<KycProfile> = profile.onBackpressureLatest()

    /** The same as [profileStream]. */
    val profileUpdates: Flowable<KycProfile>
        get() = profileStream

    /** Changes the profile by [change] and tells the streams; gives the profile as changed. */
    @Synchronized
    fun update(change: (KycProfile) -> KycProfile): KycProfile {
        val updated = change(profile.value ?: KycProfile())
        profile.onNext(updated)
        return updated
    }

    /** Sends the profile fields of [params] to the identity check service. */
    fun updateProfile(params: com.quavenor.core.microservices.kyc.UserProfileParams): Single<com.quavenor.core.microservices.kyc.response.UpdateProfileResult> =
        app.kyc.KycRequests.updateProfile(params)

    /** Keeps [countryId] as the country the user picked in the country step; gives the profile as changed. */
    fun selectProfile(countryId: Long): Single<KycProfile> =
        Single.fromCallable { update { it.copy(selectedCountryId = countryId) } }
}
