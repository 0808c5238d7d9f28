package com.quavenor.core.microservices.trading.response.margin

import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/**
 * One margin instrument of an asset: its expiration (none for an endless one), the leverages it
 * may be opened with and the nearest stop loss and take profit levels it allows.
 * [expirationPeriod] is in seconds, 0 for an endless instrument.
 */
data class MarginInstrumentData(
    val assetId: Int = 0,
    val instrumentId: String = "",
    val groupId: String = "",
    @get:JvmName("expirationData")
    val expiration: TradingExpiration? = null,
    val expirationPeriod: Long = 0L,
    val leverages: List<Int> = emptyList(),
    /** The leverage a new position gets unless the user picks another from [leverages]. */
    val leverage: Int = leverages.firstOrNull() ?: 1,
    val stopLevels: StopLevels? = null,
    val isAvailable: Boolean = true,
    /** When the instrument opened for trading, in seconds; null when unknown. */
    val openTime: Long? = null,
    /** When the instrument closes for trading, in seconds; null for one with no set close. */
    val closeTime: Long? = null,
    /** The spread the platform adds to the instrument's quotes. */
    val markup: SpreadMarkup = SpreadMarkup(),
    /** Why trading the instrument is restricted; null when it is not. */
    val restriction: String? = null,
) {
    /** The kind of expiration, as its period: the same as [expirationPeriod]. */
    val expirationType: Long get() = expirationPeriod

    /** The same as [expirationPeriod]. */
    val expirationValue: Long get() = expirationPeriod

    /** The same as [markup]. */
    val spreadMarkup: SpreadMarkup get() = markup

    /** When the instrument expires ([expiration]'s time); null for an endless one. */
    val expirationTime: Long? get() = expiration?.time

    /** The server's id of the instrument's asset: the same as [assetId]. */
    val activeId: Int get() = assetId

    fun getExpiration(): TradingExpiration? = expiration

    /** The same as [expirationPeriod]. */
    val expirationKind: Long get() = expirationPeriod

    /** The range that stop loss and take profit must keep from the open price: the same as [stopLevels]. */
    val range: StopLevels? get() = stopLevels

    /** The margin limits of the instrument, as a screen's margin info shows them: [stopLevels]; null when it has none. */
    val marginInfo: StopLevels? get() = stopLevels

    /** The instrument's trading parameters (leverages, stop levels, expiration), as a screen reads them: this data itself. */
    val params: MarginInstrumentData get() = this

    /** The same as [params]. */
    val details: MarginInstrumentData get() = this

    /** How far from the open price, in percent, stop loss and take profit must at least stay. */
    data class StopLevels(val stopLoss: Double, val takeProfit: Double)
}
