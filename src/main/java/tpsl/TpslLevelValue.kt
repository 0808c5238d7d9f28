package tpsl

import com.quavenor.core.microservices.trading.response.position.TPSLLevel

/** A take profit or stop loss set as a [level]: its kind and value. */
class TpslLevelValue(val level: TPSLLevel) : TpslValue(level.kind, level.value)
