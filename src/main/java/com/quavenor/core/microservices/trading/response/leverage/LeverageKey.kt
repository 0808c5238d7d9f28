package com.quavenor.core.microservices.trading.response.leverage

import com.quavenor.core.data.model.ExpirationType

/**
 * What the leverages of an instrument type are kept under: the asset's id, and the type of the
 * expiration when the leverages differ by it (null when they don't).
 */
data class LeverageKey @JvmOverloads constructor(val assetId: Int, val expirationType: ExpirationType? = null)
