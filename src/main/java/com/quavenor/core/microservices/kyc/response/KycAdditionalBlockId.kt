package com.quavenor.core.microservices.kyc.response

/** The additional blocks the app knows. */
enum class KycAdditionalBlockId {
    /** The block that lets the VIP offer show. */
    ALLOW_SHOW_VIP_BLOCK,

    /** The block that offers the passport as a proof of identity. */
    POI_PASSPORT_BLOCK,

    /** The block of the product governance questionnaire. */
    PRODUCT_GOVERNANCE_BLOCK,
}
