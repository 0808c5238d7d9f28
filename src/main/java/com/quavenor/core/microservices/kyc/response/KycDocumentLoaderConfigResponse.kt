package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/**
 * How the identity check's document upload waits: [delaySeconds] before it starts, and
 * [timeoutSeconds] of countdown after which it gives up (none when 0 or less).
 */
data class KycDocumentLoaderConfigResponse(
    @SerializedName("delay") val delaySeconds: Long = 0L,
    @SerializedName("timeout") val timeoutSeconds: Long = 0L,
)
