package com.quavenor.core.microservices.billing.response.crypto

import com.google.gson.annotations.SerializedName

/** The server's word that a crypto deposit changed: the [deposit] as it is now. */
class CryptoDepositStatusUpdate(
    @SerializedName("deposit")
    val deposit: CryptoDeposit,
) {
    /** The id of the deposit that changed. */
    val depositId: Long
        get() = deposit.id
}
