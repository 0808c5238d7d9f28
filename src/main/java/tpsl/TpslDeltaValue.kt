package tpsl

import com.quavenor.core.microservices.trading.response.position.TPSLKind

/** A take profit or stop loss set as a distance ([delta]) from the price, not as a level. */
class TpslDeltaValue(val delta: Double) : TpslValue(TPSLKind.DELTA, delta)
