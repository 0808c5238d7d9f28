package com.quavenor.expiration

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import java.util.concurrent.ConcurrentHashMap

/** Keeps the margin instruments' expirations as they load, by asset id. */
class MarginExpirationHelper {

    val expirationsByAsset: MutableMap<Int, List<TradingExpiration>> = ConcurrentHashMap()
}
