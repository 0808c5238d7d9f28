package com.quavenor.core.microservices.kyc.response

/** The additional blocks of the verification screens that the server sends for the user. */
data class KycAdditionalBlocksResponse(val blocks: List<KycAdditionalBlock> = emptyList())
