package com.quavenor.core.microservices.kyc.response.step

import com.google.gson.annotations.SerializedName

/** The server's event that the user's identity check (KYC) steps changed: the step it is about and all the steps now. */
class CustomerStepsEvent(
    @SerializedName("step_name")
    val stepName: String? = null,
    @SerializedName("steps")
    val steps: List<KycCustomerStep> = emptyList(),
) {
    fun stepName(): String? = stepName

    fun steps(): List<KycCustomerStep> = steps
}
