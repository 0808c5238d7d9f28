package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName

/** The user's payouts, as the withdraw service sends them; null when it sends none. */
data class WithdrawalPayoutResponse(
    @SerializedName("payouts")
    val payouts: List<WithdrawPayout>? = null,
)
