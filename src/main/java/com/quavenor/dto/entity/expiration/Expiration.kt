package com.quavenor.dto.entity.expiration

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** An expiration as the option screens list it: when it ends ([time]) and how long it runs ([period]), in ms. */
data class Expiration(val time: Long, val period: Long) {
    constructor(expiration: TradingExpiration) : this(expiration.time, expiration.period)

    /** The same expiration as the trading service gives it. */
    fun toTradingExpiration(): TradingExpiration = TradingExpiration(time, period)

    companion object {
        /** The time of the expiration of an instrument that has none (an endless one). */
        const val NO_TIME: Long = -3L

        /** The expiration a tab shows while its instrument has none: at [NO_TIME], of no period. */
        @JvmField
        val ignoredExpiration: Expiration = Expiration(NO_TIME, 0L)

        /** Orders expirations by their time, then by their period. */
        @JvmField
        val orderingValue: Comparator<Expiration> = compareBy<Expiration>({ it.time }, { it.period })

        /**
         * The expiration of a margin instrument that ends at [time] ([NO_TIME] when it has none) and
         * runs for [period]; [type] is the instrument's kind of expiration, given as its period.
         */
        @JvmStatic
        fun createMarginExpiration(time: Long?, period: Long, type: Long): Expiration =
            Expiration(time ?: NO_TIME, period)

        /** The same, with the instrument's period and kind of expiration first and its [time] last. */
        @JvmStatic
        fun createMarginExpiration(period: Long, kind: Long, time: Long?): Expiration =
            Expiration(time ?: NO_TIME, period)
    }
}
