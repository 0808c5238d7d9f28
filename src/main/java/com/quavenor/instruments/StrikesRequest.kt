package com.quavenor.instruments

import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** What the strikes of an option are loaded for: its [asset] and the [expiration] they belong to. */
data class StrikesRequest(
    val asset: InstrumentAsset,
    val expiration: TradingExpiration,
)
