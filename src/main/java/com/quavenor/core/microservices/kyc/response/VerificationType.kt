package com.quavenor.core.microservices.kyc.response

/** What a KYC document proves: the user's identity (POI) or address (POA). */
enum class VerificationType {
    POI,
    POA
}
