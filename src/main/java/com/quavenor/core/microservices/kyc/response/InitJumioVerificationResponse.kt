package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The answer to the start of an identity scan: the [url] of the scan's page. */
class InitJumioVerificationResponse(
    @SerializedName("url") private val url: String? = null,
) {
    fun url(): String? = url
}
