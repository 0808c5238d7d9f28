package com.quavenor.instrument.expirations

import androidx.collection.LruCache
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/**
 * The latest option quotes of an instrument, per expiration, each a map of quotes by key; [cache]
 * bounds how many expirations are kept. [EMPTY_CACHE] stands for "no expiration, no quotes".
 */
class QuotesCache(val cache: LruCache<TradingExpiration, Map<String, OptionQuote>>) {

    /** Stores [quotes] as the latest of [expiration]. */
    fun put(expiration: TradingExpiration, quotes: Map<String, OptionQuote>): QuotesCache {
        cache.put(expiration, quotes)
        return this
    }

    companion object {
        @JvmField
        val EMPTY_CACHE = QuotesCache(LruCache(1))
    }
}
