package com.quavenor.core.microservices.billing.response

/** Which of the user's payments a payments request asks for; QUAVENOR_SUCCESS: those that succeeded. */
enum class PaymentStatusType(val serverValue: String) {
    QUAVENOR_SUCCESS("success"),
}
