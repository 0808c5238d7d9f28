package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName

/** One payout (withdrawal request) of the user, as the withdraw service sends it. */
data class WithdrawPayout(
    @SerializedName("id") val id: Long = 0L
)
