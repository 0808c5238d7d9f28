package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName

/** A payout of the user that is still being processed: its method's icon and title, and the amount in [currency] (a code). */
data class PayoutInProgressV2(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("icon_url") val iconUrl: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("currency") val currency: String = ""
)
