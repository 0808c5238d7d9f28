package com.quavenor.core.microservices.kyc.response

/** One additional block of the verification screens: which block it is and whether it is on. */
data class KycAdditionalBlock(
    val id: KycAdditionalBlockId,
    val isEnabled: Boolean = false,
)
