package com.quavenor.core.microservices.billing.response.crypto

import com.google.gson.annotations.SerializedName

/** The wallet [address] that the server gives for a crypto deposit, which the user pays to. */
class CryptoDepositAddress(
    @SerializedName("address")
    val address: String,
)
