package com.quavenor.dto.entity.expiration

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** An expiration as the option screens list it: when it ends ([time]) and how long it runs ([period]), in ms. */
data class Expiration(val time: Long, val period: Long) {
    constructor(expiration: TradingExpiration) : this(expiration.time, expiration.period)
}
