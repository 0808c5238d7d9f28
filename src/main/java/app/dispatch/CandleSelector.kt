package app.dispatch

import com.quavenor.core.util.Optional

/** Opens the kept form of a candle: kind 0 takes the candle out of its [Optional] (one that holds none fails). */
class CandleSelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> requireNotNull((value as Optional<*>).value) { "No candle" }
    }
}
