package com.quavenor.core.microservices.trading.response.leverage

/** The leverages an asset [assetId] may be traded with, and the one a new deal gets ([leverage]). */
data class LeverageInfo(
    val assetId: Int = 0,
    @JvmField val leverages: List<Int> = emptyList(),
    val leverage: Int = leverages.firstOrNull() ?: 1,
)
