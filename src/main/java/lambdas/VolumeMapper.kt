package lambdas

import com.quavenor.core.microservices.useractivity.TradingVolume

/** Reads a trading volume from a request's answer; [kind] 8 (and any other): the user's volume, 0 when none is given. */
class VolumeMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as TradingVolume?)?.amount ?: 0.0
}
