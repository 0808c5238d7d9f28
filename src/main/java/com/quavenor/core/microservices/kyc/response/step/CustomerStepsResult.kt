package com.quavenor.core.microservices.kyc.response.step

import com.google.gson.annotations.SerializedName

/** The server's answer to a request for the user's identity check (KYC) steps: all the steps. */
class CustomerStepsResult(
    @SerializedName("steps")
    private val steps: List<KycCustomerStep> = emptyList(),
) {
    fun steps(): List<KycCustomerStep> = steps
}
