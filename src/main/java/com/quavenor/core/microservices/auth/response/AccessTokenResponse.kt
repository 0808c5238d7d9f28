package com.quavenor.core.microservices.auth.response

import com.google.gson.annotations.SerializedName

/** The server's answer that hands out an access token (read from its JSON). */
class AccessTokenResponse(
    @SerializedName("access_token")
    private val accessToken: String? = null,
) {
    fun accessToken(): String? = accessToken
}
