package com.quavenor.core.microservices.trading.response.invest

import com.quavenor.core.data.model.InstrumentType

/** The server's news that the invest instruments of the asset [assetId] of [instrumentType] changed. */
data class InvestInstrumentsUpdateResult(
    val instrumentType: InstrumentType? = null,
    val assetId: Int = 0,
)
