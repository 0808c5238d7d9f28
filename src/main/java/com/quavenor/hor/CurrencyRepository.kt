package com.quavenor.hor

import app.functions7.MultiActionFunction
import com.quavenor.core.microservices.configuration.response.Currency
import java.util.concurrent.ConcurrentHashMap

/** The currencies the server has sent, by name (USD, EUR, ...). */
object CurrencyRepository {
    private val currencies = ConcurrentHashMap<String, Currency>()

    /** Keeps [list], replacing the currencies of the same names (keyed as app.functions7.MultiActionFunction kind 14 does). */
    @Suppress("UNCHECKED_CAST")
    fun setCurrencies(list: List<Currency>) {
        currencies.putAll(MultiActionFunction(14)(list) as Map<String, Currency>)
    }

    /** The currency named [name], or null when the server has sent none of that name. */
    fun getCurrency(name: String): Currency? = currencies[name]
}

/** The app's [CurrencyRepository]. */
fun currencyRepository(): CurrencyRepository = CurrencyRepository
