/*
 * Lists the states a verification step can be in; Gson reads each one from the JSON string of the
 * same name.
 */
package com.quavenor.core.microservices.kyc.response.step

import com.google.gson.annotations.SerializedName

/** Where a step of identity verification stands. */
enum class KycStepState {
    @SerializedName("NOT_STARTED")
    NOT_STARTED,

    @SerializedName("PENDING")
    PENDING,

    @SerializedName("PASSED")
    PASSED,

    /**
     * KycCustomerStep.isDone checks only for PASSED or its separate skipped flag, so this state by
     * itself does not make a step done.
     */
    @SerializedName("SKIPPED")
    SKIPPED,

    @SerializedName("FAILED")
    FAILED,
}
