package com.quavenor.core.data.mediators

import com.quavenor.core.microservices.configuration.response.Currency
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

/**
 * The free margin a balance keeps at least, per currency, and the limit it is topped up by when it
 * falls below that. A currency with none set has zero for both: it is never topped up.
 */
class BalanceLimiter {
    private val minimums = ConcurrentHashMap<String, BigDecimal>()
    private val limits = ConcurrentHashMap<String, BigDecimal>()

    /** Sets the [minimum] free margin of the currency named [currencyName] and its top-up [limit]. */
    fun set(currencyName: String, minimum: BigDecimal, limit: BigDecimal) {
        minimums[currencyName] = minimum
        limits[currencyName] = limit
    }

    fun minimumFor(currency: Currency): BigDecimal = minimums[currency.name] ?: BigDecimal.ZERO

    fun limitFor(currencyName: String): BigDecimal = limits[currencyName] ?: BigDecimal.ZERO
}
