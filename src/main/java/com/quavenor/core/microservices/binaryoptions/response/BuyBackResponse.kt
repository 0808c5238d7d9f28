package com.quavenor.core.microservices.binaryoptions.response

import com.google.gson.annotations.SerializedName

/** The broker's answer about selling one option back before it expires: the [message] to show, if any. */
class BuyBackResponse(
    @SerializedName("message") private val message: String? = null,
) {
    fun message(): String? = message
}
