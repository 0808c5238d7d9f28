package chartfunctions

import com.quavenor.core.microservices.quotes.response.Candle

/**
 * What a chart tab takes from each candle of its asset; [kind] 8 (the tab's chart subscription)
 * takes the candle as it comes.
 */
class TabSubscriptionFunction(@JvmField val kind: Int) : (Candle) -> Any {
    override fun invoke(candle: Candle): Any = candle
}
