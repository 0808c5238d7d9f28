package com.quavenor.core.microservices.auth

import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.auth.response.TwoFactorStatus
import io.reactivex.Single

/** The requests for the user's sign-in data that the auth service keeps. */
object AuthData {

    /**
     * The user's two-factor authentication: each way of confirming and whether it is on. A
     * [stagedToken] from a check passed on the way goes with the request; null when there is none.
     */
    @JvmStatic
    fun twoFactorSettings(stagedToken: String?): Single<TwoFactorStatus> =
        ApiRequests.request(TwoFactorStatus::class.java, "get-two-factor-settings")
            .microservice("auth")
            .param(stagedToken, "staged_token")
            .build()
}
