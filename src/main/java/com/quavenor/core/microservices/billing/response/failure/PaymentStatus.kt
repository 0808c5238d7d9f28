package com.quavenor.core.microservices.billing.response.failure

import com.google.gson.annotations.SerializedName

/** Where a deposit payment stands. */
enum class PaymentStatus {
    @SerializedName("in_progress")
    IN_PROGRESS,

    @SerializedName("success")
    SUCCESS,

    @SerializedName("failed")
    FAILED,
}
