package app.lambdas

import com.quavenor.core.microservices.quotes.response.Candle

/**
 * Maps one value, the way picked by [case]. Case 11 reads a candle's market phase, so a quotes
 * stream turns into a stream of phases. No other case is constructed.
 */
class AutoFinish(@JvmField val case: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (case) {
        11 -> (value as Candle).phase
        else -> value
    }
}
