package app.strikes

import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.instrument.expirations.QuotesCache
import io.reactivex.functions.BiFunction

/** The scan step of a quotes stream: folds each batch of quotes into the cache through [updater]. */
class QuotesCacheReducer(private val updater: QuotesCacheUpdater) :
    BiFunction<QuotesCache, Map<String, OptionQuote>, QuotesCache> {
    override fun apply(cache: QuotesCache, quotes: Map<String, OptionQuote>): QuotesCache = updater.update(cache, quotes)
}
