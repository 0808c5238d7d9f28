package com.quavenor.core.microservices.kyc.response.step

import com.google.gson.annotations.SerializedName

/** The data of one of the customer's verification steps, as the server gives it: its type. */
data class KycCustomerStepData(
    @SerializedName("step_type")
    val stepType: KycStepType? = null,
)
