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
    /** False while the option is still being set up in the cache; such an option is not handed out. */
    @JvmField
    val enabled: Boolean = true,
) : Instrument {

    /**
     * A new option as the strike cache adds it: [strikesSelectionMode] null takes the asset's
     * default mode. [mask] is the default-argument mask of the shrunk build's full constructor;
     * every value given here is taken as given, the rest take their defaults.
     */
    constructor(
        instrumentId: UUID,
        asset: InstrumentAsset,
        status: Instrument.Status,
        strikesSelectionMode: StrikeSelectionMode?,
        enabled: Boolean,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(
        instrumentId = instrumentId,
        asset = asset,
        status = status,
        strikesSelectionMode = strikesSelectionMode ?: StrikeSelectionMode.default(asset.instrumentType),
        enabled = enabled,
    )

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

    /** The same as [currentStrikeIndex]. */
    val selectedStrikeIndex: Int get() = currentStrikeIndex

    /** The same as [fallbackSelectionMode]: the mode left when a manual selection began. */
    val previousSelectionMode: StrikeSelectionMode get() = fallbackSelectionMode

    /** The same as [currentExpirationIndex]. */
    val expirationIndex: Int get() = currentExpirationIndex

    /** The same as [currentStrikeIndex]. */
    val strikeIndex: Int get() = currentStrikeIndex

    /** The same as [fallbackSelectionMode]. */
    val defaultStrikeSelectionMode: StrikeSelectionMode get() = fallbackSelectionMode

    /** The same as [fallbackSelectionMode]: the mode a manual selection falls back to. */
    val defaultMode: StrikeSelectionMode get() = fallbackSelectionMode

    /** The selected expiration, the same as [nearestExpiration]. */
    fun currentExpiration(): TradingExpiration? = nearestExpiration()

    /**
     * A copy with a new list of [expirations], the time of the first one still ahead
     * ([expiration]), the selected one, strikes and selection, under the names the expiration
     * refresh uses.
     */
    fun copy(
        expirations: List<TradingExpiration>,
        expiration: Long?,
        expirationIndex: Int,
        strikes: List<Strike>,
        strikeIndex: Int,
        selectionMode: StrikeSelectionMode,
    ): StrikeOption = copy(
        expirations = expirations,
        currentNearestExpiration = expiration,
        currentExpirationIndex = expirationIndex,
        strikes = strikes,
        currentStrikeIndex = strikeIndex,
        strikesSelectionMode = selectionMode,
    )

    /**
     * A copy with a new expiration, strikes and selection, under the names the expiration-type
     * switch uses; a null [strikeSelectionMode] keeps the current mode.
     */
    fun copy(
        expirationIndex: Int,
        strikes: List<Strike>,
        strikeIndex: Int,
        strikeSelectionMode: StrikeSelectionMode?,
    ): StrikeOption = copy(
        currentExpirationIndex = expirationIndex,
        strikes = strikes,
        currentStrikeIndex = strikeIndex,
        strikesSelectionMode = strikeSelectionMode ?: strikesSelectionMode,
    )

    /** A copy with new strikes and selection, under the names the strike-mode switch uses. */
    fun copy(
        strikes: List<Strike>,
        selectedStrikeIndex: Int,
        selectionMode: StrikeSelectionMode,
        previousSelectionMode: StrikeSelectionMode,
    ): StrikeOption = copy(
        strikes = strikes,
        currentStrikeIndex = selectedStrikeIndex,
        strikesSelectionMode = selectionMode,
        fallbackSelectionMode = previousSelectionMode,
    )

    /**
     * A copy whose selected expiration is the one expiring at [selectedExpirationTime]; nothing is
     * selected when it is null or not among [expirations].
     */
    fun copy(selectedExpirationTime: Long?): StrikeOption =
        copy(currentExpirationIndex = expirations?.indexOfFirst { it.time == selectedExpirationTime } ?: -1)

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

    /** The value of the selected strike, the level a deal on the option is bid at; null while none is selected. */
    val bmiBidValue: Double? get() = currentStrike()?.value

    /** The selected strike, or null while none is. */
    fun currentStrike(): Strike? = strikes.getOrNull(currentStrikeIndex)

    fun strike(): Strike? = currentStrike()

    fun selectedStrike(): Strike? = currentStrike()

    /** The same as [selectedStrike], for the readers that take it as a property. */
    val selectedStrike: Strike? get() = currentStrike()
}
