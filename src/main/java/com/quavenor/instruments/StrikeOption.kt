package com.quavenor.instruments

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.core.util.DateFormats
import io.reactivex.Flowable
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * An option traded at a strike (digital, fx): the expirations of its asset with the one selected
 * ([currentExpirationIndex]), the strikes of that expiration with the one selected
 * ([currentStrikeIndex]), and how the strike is chosen. An index of -1 means nothing is selected.
 * [StrikeOptionManager] keeps these and replaces them with copies as they change.
 */
data class StrikeOption(
    val instrumentId: UUID,
    override val asset: InstrumentAsset,
    val status: Instrument.Status,
    val expirationType: ExpirationType? = null,
    override val expirations: List<TradingExpiration>? = emptyList(),
    val currentExpirationIndex: Int = -1,
    override val strikes: List<Strike> = emptyList(),
    val currentStrikeIndex: Int = -1,
    val strikesSelectionMode: StrikeSelectionMode = StrikeSelectionMode.default(asset.instrumentType),
    /** The mode a manual selection falls back to when a new expiration clears the strikes. */
    val fallbackSelectionMode: StrikeSelectionMode = StrikeSelectionMode.CLOSEST,
    /** The time of the first expiration whose deadline is still ahead. */
    val currentNearestExpiration: Long? = null,
    /** The smallest and largest amount a deal on this option may invest; unbounded unless set. */
    val minInvest: Double = 0.0,
    val maxInvest: Double = Double.MAX_VALUE,
) : Instrument {

    override val id: UUID get() = instrumentId

    override val type: InstrumentType get() = asset.instrumentType

    override val assetId: Int get() = asset.assetId

    val isActive: Boolean get() = status == Instrument.Status.OPENED

    val name: String get() = asset.name

    override val isTradable: Boolean get() = isActive && currentStrike() != null

    override val isInitialized: Boolean get() = nearestExpiration() != null && strikes.isNotEmpty()

    /** Options are not leveraged. */
    override val leverages: List<Int> get() = emptyList()

    override val leverage: Int get() = Instrument.UNKNOWN_LEVERAGE

    override val strike: Strike? get() = currentStrike()

    override val currentStrike: Strike? get() = currentStrike()

    override val strikeSelectionMode: StrikeSelectionMode? get() = strikesSelectionMode

    /** The same as [strikesSelectionMode]. */
    val selectionMode: StrikeSelectionMode get() = strikesSelectionMode

    override val minExpirationTime: Long? get() = currentNearestExpiration

    override val nearestExpiration: TradingExpiration? get() = nearestExpiration()

    /** The selected expiration. */
    override val expiration: TradingExpiration? get() = nearestExpiration()

    /** The selected expiration, or null while none is. */
    fun nearestExpiration(): TradingExpiration? = expirations?.getOrNull(currentExpirationIndex)

    fun expiration(): TradingExpiration? = nearestExpiration()

    /** The expiration chosen now, the same as [nearestExpiration]. */
    val selectedExpiration: TradingExpiration? get() = nearestExpiration()

    /** The time of day the selected expiration comes ("14:05"), or "" while none is selected. */
    val expireTime: String get() = expiration?.let { DateFormats.formatTime(it.time) } ?: ""

    /**
     * The time left until the selected expiration ("00:04:59"), again each second; "" once when
     * none is selected.
     */
    fun observeExpireTime(): Flowable<String> {
        val time = expiration?.time ?: return Flowable.just("")
        return Flowable.interval(0, 1, TimeUnit.SECONDS)
            .map { DateFormats.formatTimeLeft(System.currentTimeMillis(), time) }
            .distinctUntilChanged()
    }

    /** The selected strike, or null while none is. */
    fun currentStrike(): Strike? = strikes.getOrNull(currentStrikeIndex)

    fun strike(): Strike? = currentStrike()

    fun selectedStrike(): Strike? = currentStrike()

    /** The same as [selectedStrike], for the readers that take it as a property. */
    val selectedStrike: Strike? get() = currentStrike()
}
