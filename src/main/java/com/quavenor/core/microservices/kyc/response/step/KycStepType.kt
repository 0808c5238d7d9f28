package com.quavenor.core.microservices.kyc.response.step

/** A step of identity verification. */
enum class KycStepType {
    KYC_DOCUMENTS,
    KYC_DOCUMENTS_POI,
    KYC_DOCUMENTS_POA,
    /** The questionnaire on the user's trading experience, with its risk warning. */
    KYC_QUESTIONNAIRE,
    /** The user's profile (personal details) that the check asks to be filled. */
    KYC_PROFILE,
}
