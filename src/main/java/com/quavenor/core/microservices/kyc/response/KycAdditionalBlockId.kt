package com.quavenor.core.microservices.kyc.response

/** The additional blocks the app knows. */
enum class KycAdditionalBlockId {
    /** The block that lets the VIP offer show. */
    ALLOW_SHOW_VIP_BLOCK,
}
