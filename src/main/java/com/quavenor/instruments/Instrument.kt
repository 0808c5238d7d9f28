package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.strikes.StrikeSelectionMode
import common.Entity
import java.util.UUID
import java.util.concurrent.TimeUnit

interface Instrument : Entity {

    val id: UUID

    val type: InstrumentType

    /** The same as [type]. */
    fun instrumentType(): InstrumentType = type

    /** The same as [type], as a property (Java reads it as getInstrumentType()). */
    val instrumentType: InstrumentType
        get() = type

    val assetId: Int

    /** The id of the asset ("active") the instrument trades: [assetId]. */
    fun activeId(): Int = assetId

    val asset: Asset

    val isTradable: Boolean

    val isInitialized: Boolean

    val leverages: List<Int>

    val leverage: Int

    //nullable
    val strike: Strike?

    //nullable
    val strikeSelectionMode: StrikeSelectionMode?

    /** The instrument's details as its choosers read them: [Details.selection] is how its strike is selected. */
    val details: Details
        get() = Details(strikeSelectionMode)

    val expirations: List<TradingExpiration>?

    val nearestExpiration: TradingExpiration?
        get() = getExpirationAfter(0L, TimeUnit.MILLISECONDS)

    /** The expiration the instrument is traded at: the one selected, or else the nearest. */
    val expiration: TradingExpiration?
        get() = nearestExpiration

    /** The period of [expiration] as the server gives it; null when there is no expiration. */
    val expirationPeriod: Long?
        get() = expiration?.period

    /** The time of [expiration]; null when there is no expiration. */
    val expirationTime: Long?
        get() = expiration?.time

    // First expiration that is not earlier than minExpirationTime
    val firstAvailableExpiration: TradingExpiration?
        get() {
            val expirations = expirations
            val minTime = minExpirationTime
            // Null when either the list or the minimum time is unknown, not only when nothing
            // qualifies.
            if (expirations == null || minTime == null) return null
            return expirations.firstOrNull { it.time >= minTime }
        }

    val strikes: List<Strike>?

    /** Strikes offered besides [strikes]; none unless the instrument has some. */
    val extraStrikes: List<Strike>
        get() = emptyList()

    //nullable
    val currentStrike: Strike?

    val minExpirationTime: Long?

    fun getExpirationAt(sourceTime: Long): TradingExpiration? {
        // Matches on period rather than time, and only among expirations at or after
        // minExpirationTime. Null while that minimum is unknown.
        val minTime = minExpirationTime ?: return null
        return expirations?.firstOrNull { it.time >= minTime && it.period == sourceTime }
    }

    // The time is compared as is; unit is not applied
    fun getExpirationAfter(timeInMillis: Long, unit: TimeUnit): TradingExpiration? {
        // Strictly later, so an expiration exactly at timeInMillis is skipped. nearestExpiration
        // passes 0, giving the first positive time regardless of minExpirationTime.
        return expirations?.firstOrNull { it.time > timeInMillis }
    }

    /** The details of an instrument: how its strike is chosen ([selection]; null when it has none). */
    class Details(val selection: StrikeSelectionMode?)

    enum class Status {
        OPENED, CLOSED
    }

    companion object {
        const val UNKNOWN_LEVERAGE = -1
    }

    /** Picks among the expirations an instrument offers. */
    object Expirations {
        /** The first of [state]'s expirations that has not passed at the server's time; null when none is left. */
        @JvmStatic
        fun firstAvailable(state: InstrumentState): TradingExpiration? =
            state.expirations?.firstOrNull { it.time > (state.serverTime ?: 0L) }
    }

    /** The instrument's expiration getters in static form, as its Java callers use them. */
    object InstrumentExpirations {
        /** The [nearestExpiration] of [instrument]. */
        @JvmStatic
        fun getExpirationNow(instrument: Instrument): TradingExpiration? = instrument.nearestExpiration
    }
}
