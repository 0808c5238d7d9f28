package tpsl

import com.quavenor.core.microservices.trading.response.position.TPSLKind

/** A take profit or stop loss as set on a position or order: its [value] in [kind] units, if set. */
open class TpslValue(val kind: TPSLKind? = null, val value: Double? = null) {
    val isSet: Boolean get() = value != null
}
