package com.quavenor.core.microservices.core.response

import com.google.gson.annotations.SerializedName

/**
 * The socket's "authenticated" message: whether the server took the session (its msg), and the
 * session token it answers with.
 */
class AuthenticateResponse(
    @SerializedName("msg")
    val isSuccessful: Boolean = false,
    @SerializedName("token")
    val token: String? = null,
)
