package com.quavenor.hor

import com.quavenor.core.microservices.configuration.response.Currency
import java.util.concurrent.ConcurrentHashMap

/** The currencies the server has sent, by name (USD, EUR, ...). */
object CurrencyRepository {
    private val currencies = ConcurrentHashMap<String, Currency>()

    /** Keeps [list], replacing the currencies of the same names. */
    fun setCurrencies(list: List<Currency>) {
        list.forEach { currencies[it.name] = it }
    }

    /** The currency named [name], or null when the server has sent none of that name. */
    fun getCurrency(name: String): Currency? = currencies[name]
}

/** The app's [CurrencyRepository]. */
fun currencyRepository(): CurrencyRepository = CurrencyRepository
