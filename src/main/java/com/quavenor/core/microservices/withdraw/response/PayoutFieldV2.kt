package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A field of a payout method that the user fills in: its [name], its kind ([type]) and whether it must be given. */
class PayoutFieldV2(
    @SerializedName("name") val name: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("required") val isRequired: Boolean = false
) : Serializable
