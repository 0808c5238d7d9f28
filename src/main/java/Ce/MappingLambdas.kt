package Ce

import com.quavenor.core.microservices.trading.TradingMicroService

/**
 * Mappers of what the trading service answers; [kind] picks the body. Kind 13 takes the assets out
 * of a [TradingMicroService.Assets] list, in the order sent.
 */
class MappingLambdas(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        13 -> (p1 as TradingMicroService.Assets).assets
        else -> throw IllegalStateException("No mapping of kind $kind")
    }
}
