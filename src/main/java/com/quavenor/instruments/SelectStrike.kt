package com.quavenor.instruments

import com.quavenor.core.microservices.trading.response.instrument.Strike

/** The user picked a strike of an option instrument; a null strike leaves the selection as it is. */
class SelectStrike(private val strike: Strike?) {
    fun strike(): Strike? = strike
}
