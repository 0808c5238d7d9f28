package com.quavenor.phoneconfirmation

import com.quavenor.core.microservices.billing.response.BillingPhoneVerificationRequests

data class BillingPhoneVerification(
    val methodId: Long,
    val type: BillingPhoneVerificationRequests.MethodType,
    val phoneCodes: Set<Int>,
    val isNeedVerify: Boolean,
    val hint: String?
) : PhoneConfirmationMode {
    /**
     * Falls through to ModeChecks, whose else branch returns false here, so this mode never
     * requires confirmation.
     */
    override fun requiresConfirmation(): Boolean = super.requiresConfirmation()

    override fun toString(): String =
        "BillingPhoneVerification(methodId=$methodId, type=$type, phoneCodes=$phoneCodes, needVerify=$isNeedVerify, hint=$hint)"
}
