package app.dispatch

import com.quavenor.core.microservices.quotes.response.Candle

/** Maps each value to a candle through [function], whatever its [kind]: the kind only named the function's concrete class. */
class CandleMapper(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Candle> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Candle = (function as (Any?) -> Any?).invoke(t) as Candle
}
