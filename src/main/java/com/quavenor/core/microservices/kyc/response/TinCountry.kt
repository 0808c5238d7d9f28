package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** A country that asks for a taxpayer identification number (TIN): its [code]. */
class TinCountry(
    @SerializedName("code") private val code: String = "",
) {
    fun code(): String = code
}
