package com.quavenor.core.microservices.profile

import com.google.gson.annotations.SerializedName

/** The answers of the profile service's requests. */
object ProfileRequests {

    /** The answer to a privacy settings update: whether it went through. */
    class PrivacyResponse(
        @SerializedName("is_successful") val successful: Boolean = false,
    ) {
        fun isSuccessful(): Boolean = successful
    }

    /** The profile service's name on the server. */
    const val MICROSERVICE = "profile"

    /**
     * Asks the profile service for nicknames like [nickname] ([NicknamesResponse]); [random] asks
     * for random ones instead.
     */
    @JvmStatic
    fun request(nickname: String, random: Boolean): io.reactivex.Single<NicknamesResponse> =
        com.quavenor.core.data.requests.ApiRequests.request(NicknamesResponse::class.java, "get-nickname-suggestions")
            .microservice(MICROSERVICE)
            .param(nickname, "nickname")
            .param(random, "random")
            .version("1.0")
            .build()

    /** The answer to a request for nickname suggestions: the [result] with the suggested nicknames. */
    class NicknamesResponse(
        @SerializedName("result") val result: Result = Result(),
    ) {
        /** The suggested nicknames, best first. */
        class Result(
            @SerializedName("nicknames") val nicknames: List<String> = emptyList(),
        )
    }
}
