package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName

/** The group a withdrawal method belongs to in the cashbox (such as cards or e-wallets), by its [name]. */
data class PayoutCashboxMethodTag(
    @SerializedName("name")
    val name: String,
) : java.io.Serializable
