package com.quavenor.core.microservices.kyc.response.document.provider

import com.google.gson.annotations.SerializedName

/** The kyc service's answer to which provider checks the documents. */
data class VerificationProviderResponse(
    @SerializedName("provider") private val provider: VerificationProvider? = null,
) {
    /** The provider; [VerificationProvider.UNKNOWN] when none, or one the app does not know, came. */
    fun getProvider(): VerificationProvider = provider ?: VerificationProvider.UNKNOWN
}
