package com.quavenor.core.microservices.billing.response

import api.ApiProvider
import com.google.gson.annotations.SerializedName
import phoneconfirmation.CommonProvider

class BillingPhoneVerificationRequests(
    private val requestBuilderFactory: ApiProvider,
    private val commonProvider: CommonProvider
) {

    class BillingPhoneVerificationResponse(
        @SerializedName("msg")
        val msg: BillingPhoneVerification? = null
    )

    class BillingPhoneVerification(
        @SerializedName("retry_timeout")
        val retryTimeoutSeconds: Long? = null,

        @SerializedName("error")
        val error: String? = null
    )

    enum class MethodType(val value: String) {
        DEPOSIT("deposit"),
        PAYOUT("payout")
    }
}
