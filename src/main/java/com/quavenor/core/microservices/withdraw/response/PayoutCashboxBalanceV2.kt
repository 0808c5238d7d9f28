package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A balance of the user that the payout cashbox offers to withdraw from. */
class PayoutCashboxBalanceV2(
    /** The balance's id. */
    @SerializedName("id") val id: Long = 0L,
    /** The money on the balance that may be withdrawn. */
    @SerializedName("amount") val amount: Double = 0.0,
    /** The code of the balance's currency. */
    @SerializedName("currency") val currency: String = "",
) : Serializable {

    /** The same as [amount], for the callers that ask for it as a call. */
    fun amount(): Double = amount
}
