package com.quavenor.core.microservices.trading.response.position

/** A take profit or stop loss level: [value] given as [kind] says (price, percent, delta...). */
data class TPSLLevel(val kind: TPSLKind, val value: Double) {

    companion object {
        @JvmStatic
        fun fromDouble(kind: TPSLKind, value: Double): TPSLLevel = TPSLLevel(kind, value)
    }
}
