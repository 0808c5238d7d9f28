package com.quavenor.core.microservices.kyc.response

/** Why the verification is asked for now; sent to the KYC service before the steps are read. */
enum class KycVerificationContext {
    /** The anti-money-laundering check of a deposit. */
    BILLING_DEPOSIT_AML,
}
