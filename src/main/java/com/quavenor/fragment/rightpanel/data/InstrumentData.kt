package com.quavenor.fragment.rightpanel.data

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.Instrument

/**
 * What the right panel trades: the [asset], its [instrument] and the [expiration] picked, if any.
 */
data class InstrumentData(
    val asset: Asset,
    val instrument: Instrument,
    val expiration: TradingExpiration? = null,
) {
    fun asset(): Asset = asset
}
