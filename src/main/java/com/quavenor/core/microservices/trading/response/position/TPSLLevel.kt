package com.quavenor.core.microservices.trading.response.position

/** A take profit or stop loss level: [value] given as [kind] says (price, percent, delta...). */
data class TPSLLevel(val kind: TPSLKind, val value: Double) {

    /** The same as [kind], for the callers that ask for it as a call. */
    fun kind(): TPSLKind = kind

    companion object {
        @JvmStatic
        fun fromDouble(kind: TPSLKind, value: Double): TPSLLevel = TPSLLevel(kind, value)
    }
}
