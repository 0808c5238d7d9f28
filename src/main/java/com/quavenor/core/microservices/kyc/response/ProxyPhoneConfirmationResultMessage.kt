package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The JSON that a failed proxy phone confirmation carries in its error text: the confirmation's [result]. */
class ProxyPhoneConfirmationResultMessage(
    @SerializedName("result") private val result: ProxyPhoneConfirmationResult? = null,
) {
    fun result(): ProxyPhoneConfirmationResult? = result
}
