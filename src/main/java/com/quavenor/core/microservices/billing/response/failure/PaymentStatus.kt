package com.quavenor.core.microservices.billing.response.failure

import com.google.gson.annotations.SerializedName

/**
 * Where a deposit payment stands. [app.deposit.DepositMultiCallback] kind 4 branches on the order:
 * in progress (its page to open), succeeded, failed, pending (the waiting screen).
 */
enum class PaymentStatus {
    @SerializedName("in_progress")
    IN_PROGRESS,

    @SerializedName("success")
    SUCCESS,

    @SerializedName("failed")
    FAILED,

    @SerializedName("pending")
    PENDING,
}
