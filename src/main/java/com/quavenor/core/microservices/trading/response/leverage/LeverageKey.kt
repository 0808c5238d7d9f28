package com.quavenor.core.microservices.trading.response.leverage

/** What the leverages of an instrument type are kept under: the asset's id. */
data class LeverageKey(val assetId: Int)
