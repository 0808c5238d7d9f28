package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/**
 * What a deal confirmation trades: the asset ([assetId]) of the instrument [type], with the
 * [expiration] chosen and its time ([expirationTime], in milliseconds).
 */
interface TradingInstrument {
    val assetId: Int
    val type: InstrumentType
    val expiration: TradingExpiration?
    val expirationTime: Long
}
