package com.quavenor.core.microservices.billing.response

import api.ApiProvider
import authresult.ErrorState
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import phoneconfirmation.CommonProvider
import verification.OptionalResult

class BillingPhoneVerificationRequests(
    private val requestBuilderFactory: ApiProvider,
    private val commonProvider: CommonProvider
) {

    /**
     * Asks the server to send a code to [phone] for the billing method [methodId] of [type]. The
     * answer is an [ErrorState] when the server refused, else a sent code that lives the retry
     * timeout and carries the verification's sid.
     */
    fun sendCode(phone: String, methodId: Long, type: MethodType): Single<OptionalResult> =
        requestBuilderFactory.request(BillingPhoneVerificationResponse::class.java, "send-billing-phone-verification-code")
            .param(phone, "phone")
            .param(methodId, "method_id")
            .param(type.value, "method_type")
            .build()
            .map { toResult(it) }

    /** Checks the [code] sent to [phone]; a refusal is an [ErrorState]. */
    fun verifyCode(phone: String, code: String): Single<OptionalResult> =
        requestBuilderFactory.request(BillingPhoneVerificationResponse::class.java, "verify-billing-phone-code")
            .param(phone, "phone")
            .param(code, "code")
            .build()
            .map { toResult(it) }

    private fun toResult(response: BillingPhoneVerificationResponse): OptionalResult {
        val msg = response.msg
        val ttl = msg?.retryTimeoutSeconds ?: 0L
        return if (msg?.error != null) ErrorState(msg.error, ttl, false)
        else authresult.OptionalResult(ttl, msg?.sid)
    }

    class BillingPhoneVerificationResponse(
        @SerializedName("msg")
        val msg: BillingPhoneVerification? = null
    )

    class BillingPhoneVerification(
        @SerializedName("retry_timeout")
        val retryTimeoutSeconds: Long? = null,

        @SerializedName("error")
        val error: String? = null,

        /** The id of the verification the sent code belongs to. */
        @SerializedName("sid")
        val sid: String? = null
    )

    enum class MethodType(val value: String) {
        DEPOSIT("deposit"),
        PAYOUT("payout")
    }
}
