package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName

/** The withdraw service's answer to a payout request: whether it was made, and its message. */
class WithdrawResponse(
    @SerializedName("success") private val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
) {
    /** Whether the payout request was made. */
    fun success(): Boolean = success
}
