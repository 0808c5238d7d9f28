package com.quavenor.core.microservices.kyc.response.restriction

/**
 * How a verification section is run: [POI_SIMPLE] is the simple proof-of-identity check, which
 * runs on its own.
 */
enum class KycSectionConfig {
    POI_SIMPLE,
}
