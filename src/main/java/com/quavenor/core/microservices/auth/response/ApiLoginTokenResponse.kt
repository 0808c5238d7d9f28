package com.quavenor.core.microservices.auth.response

import com.google.gson.annotations.SerializedName

/** The server's answer that hands out a login token for the web pages (read from its JSON). */
class ApiLoginTokenResponse(
    @SerializedName("token")
    val token: String? = null,
) {
    fun token(): String? = token
}
