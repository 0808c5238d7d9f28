package com.quavenor.hor

import com.quavenor.core.microservices.configuration.response.Currency
import java.util.concurrent.ConcurrentHashMap

/** The currencies the app has received, by name (USD, EUR, ...); one cache app-wide ([getInstance]). */
class CurrencyCache {

    val currencies: MutableMap<String, Currency> = ConcurrentHashMap()

    companion object {
        private val instance = CurrencyCache()

        @JvmStatic
        fun getInstance(): CurrencyCache = instance
    }
}
