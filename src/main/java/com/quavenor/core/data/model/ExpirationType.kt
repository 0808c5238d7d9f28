package com.quavenor.core.data.model

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import java.util.concurrent.TimeUnit

/**
 * An expiration period in seconds; [INF] is a position or instrument that never expires.
 */
data class ExpirationType(val value: Long) {

    companion object {
        @JvmField
        val INF = ExpirationType(0L)

        /** The type for a period in seconds; null or a period of 0 or less is [INF]. */
        @JvmStatic
        fun fromValue(value: Number?): ExpirationType {
            val seconds = value?.toLong() ?: return INF
            return if (seconds <= 0L) INF else ExpirationType(seconds)
        }

        /** The type of [expiration]'s period (kept in milliseconds); [INF] for none. */
        @JvmStatic
        fun fromValue(expiration: TradingExpiration?): ExpirationType =
            fromValue(expiration?.let { TimeUnit.MILLISECONDS.toSeconds(it.period) })
    }
}
