package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where a crypto one-click withdrawal is paid out: its [currency] (a code) and the wallet [address]. */
class PayoutCryptoParamsV2(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("address") val address: String? = null
) : Serializable {
    /** The same as [currency]. */
    val currencyCode: String? get() = currency
}
