package app.strikes

import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instrument.expirations.QuotesCache

/** Stores each new batch of quotes in a [QuotesCache] under [expiration]. */
class QuotesCacheUpdater(val expiration: TradingExpiration) {
    fun update(cache: QuotesCache, quotes: Map<String, OptionQuote>): QuotesCache = cache.put(expiration, quotes)
}
