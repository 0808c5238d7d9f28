package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** The trading volume a user needs before writing in a room. */
class RequiredTradingVolume(
    @SerializedName("room_id") val roomId: Long = 0L,
    @SerializedName("amount") val amount: Double? = null,
)
