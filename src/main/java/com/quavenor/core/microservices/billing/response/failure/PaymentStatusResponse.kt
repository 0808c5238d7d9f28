package com.quavenor.core.microservices.billing.response.failure

import com.google.gson.annotations.SerializedName

/**
 * Where a failed deposit payment stands, as the server sends it: its [status], the server's
 * [message] and error [code] when it gives them, and the help [categories] offered to the user.
 */
class PaymentStatusResponse(
    @SerializedName("status") val status: PaymentStatus? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("categories") val categories: List<String>? = null,
)
