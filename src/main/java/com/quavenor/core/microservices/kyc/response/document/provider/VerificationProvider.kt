package com.quavenor.core.microservices.kyc.response.document.provider

/** Who checks the user's documents; [UNKNOWN] for a provider the app does not know. */
enum class VerificationProvider {
    JUMIO,
    QUADCODE,
    UNKNOWN,
}
