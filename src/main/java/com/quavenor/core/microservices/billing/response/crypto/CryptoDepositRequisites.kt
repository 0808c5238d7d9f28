package com.quavenor.core.microservices.billing.response.crypto

import com.google.gson.annotations.SerializedName

/** The requisites of a crypto deposit that the server gives: their id and the [currency] paid in. */
class CryptoDepositRequisites(
    @SerializedName("id")
    val id: Long,
    @SerializedName("currency")
    val currency: String,
) {
    fun requisitesId(): Long = id
}
