package com.quavenor.instruments.binary

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.strikes.StrikeSelectionMode
import java.util.UUID

/**
 * A binary option: the expirations its asset offers now ([availableExpirations]) and the one the
 * user picked ([selectedExpiration], null while none is). Its asset may be traded as a turbo
 * option ([turboAsset]) or a binary one ([binaryAsset]), when those are known. It has no strikes
 * and no leverage.
 */
data class BinaryOption(
    val instrumentId: UUID,
    override val asset: InstrumentAsset,
    val status: Instrument.Status,
    val availableExpirations: List<TradingExpiration> = emptyList(),
    val selectedExpiration: TradingExpiration? = null,
    val turboAsset: InstrumentAsset? = null,
    val binaryAsset: InstrumentAsset? = null,
    /** The expirations the asset's binary listing offers, as last read; null while unknown. */
    val binaryActiveExpirations: List<TradingExpiration>? = null,
    /** The expirations the asset's turbo listing offers, as last read; null while unknown. */
    val turboBinaryActiveExpirations: List<TradingExpiration>? = null,
    /** Whether the asset updates have set the option up (its lists, status and expiration) once. */
    val initialized: Boolean = false,
    /** The nearest expiration time of either listing that can still be bought; null when none. */
    val earliestExpiration: Long? = null,
) : Instrument {

    override val id: UUID get() = instrumentId

    override val type: InstrumentType get() = asset.instrumentType

    /** The same as [type]. */
    override val instrumentType: InstrumentType get() = type

    /** The asset the option is traded on: the same as [asset]. */
    val instrument: InstrumentAsset get() = asset

    /**
     * This option traded on [asset] (its [turboAsset] or [binaryAsset]; null keeps the current one)
     * with [expiration] picked.
     */
    fun copyWith(asset: InstrumentAsset?, expiration: TradingExpiration): BinaryOption =
        copy(asset = asset ?: this.asset, selectedExpiration = expiration)

    /**
     * A copy in the terms of the asset updates: [binaryAsset] and [turboBinaryAsset] are the
     * asset's binary and turbo listings now (null: not listed that way now); [type] is the listing
     * the option now trades, or its [InstrumentType] when that stays. Once [initialized], the
     * expirations on offer are those of the option's own side ([turboBinaryActiveExpirations] for
     * a turbo option, else [binaryActiveExpirations]).
     */
    fun copy(
        binaryAsset: TurboBinaryAsset?,
        turboBinaryAsset: TurboBinaryAsset?,
        type: Any = this.type,
        binaryActiveExpirations: List<TradingExpiration>? = this.binaryActiveExpirations,
        turboBinaryActiveExpirations: List<TradingExpiration>? = this.turboBinaryActiveExpirations,
        status: Instrument.Status = this.status,
        selectedExpiration: TradingExpiration? = this.selectedExpiration,
        initialized: Boolean = this.initialized,
        earliestExpiration: Long? = this.earliestExpiration,
    ): BinaryOption {
        val newAsset = (type as? Asset)?.let(::instrumentAssetOf) ?: asset
        val ownExpirations =
            if (newAsset.instrumentType == InstrumentType.TURBO_INSTRUMENT) turboBinaryActiveExpirations
            else binaryActiveExpirations
        return copy(
            asset = newAsset,
            status = status,
            availableExpirations = if (initialized) ownExpirations.orEmpty() else availableExpirations,
            selectedExpiration = selectedExpiration,
            turboAsset = turboBinaryAsset?.let(::instrumentAssetOf),
            binaryAsset = binaryAsset?.let(::instrumentAssetOf),
            binaryActiveExpirations = binaryActiveExpirations,
            turboBinaryActiveExpirations = turboBinaryActiveExpirations,
            initialized = initialized,
            earliestExpiration = earliestExpiration,
        )
    }

    override val assetId: Int get() = asset.assetId

    /** The expiration picked: the same as [selectedExpiration]. */
    override val expiration: TradingExpiration? get() = selectedExpiration

    override val isTradable: Boolean
        get() = status == Instrument.Status.OPENED && selectedExpiration != null

    override val isInitialized: Boolean get() = availableExpirations.isNotEmpty()

    override val leverages: List<Int> get() = emptyList()

    override val leverage: Int get() = Instrument.UNKNOWN_LEVERAGE

    override val strike: Strike? get() = null

    override val strikeSelectionMode: StrikeSelectionMode? get() = null

    override val expirations: List<TradingExpiration> get() = availableExpirations

    override val strikes: List<Strike>? get() = null

    override val currentStrike: Strike? get() = null

    /** The earliest expiration on offer: nothing earlier can be bought. */
    override val minExpirationTime: Long? get() = availableExpirations.minOfOrNull { it.time }

    companion object {
        /** [asset] as the option keeps its assets: the asset itself, or its fields with no expirations listed. */
        fun instrumentAssetOf(asset: Asset): InstrumentAsset = asset as? InstrumentAsset ?: InstrumentAsset(
            asset.assetId, asset.instrumentType, asset.name, asset.image, asset.precision,
            asset.isEnabled, asset.isSuspended, asset.getSchedule(),
        )

        /**
         * A copy of [option] in the form the expiry updates call: [mask] bit i + 1 set means the
         * i-th value after [option] is not given (the option keeps what it has; bit 0 stands for
         * the option itself). The expirations on
         * offer are those of the option's own side ([turboExpirations] for a turbo asset, else
         * [binaryExpirations]); the expiration picked is [selectedExpiration], or else the one on
         * offer that expires at [selectedTime] (none when no time is given with the mask bit clear).
         * [isChanging] is not kept by the option.
         */
        @JvmStatic
        fun copyOf(
            option: BinaryOption,
            instrumentId: UUID?,
            turboExpirations: List<TradingExpiration>?,
            turboAsset: InstrumentAsset?,
            binaryExpirations: List<TradingExpiration>?,
            asset: InstrumentAsset?,
            status: Instrument.Status?,
            selectedExpiration: TradingExpiration?,
            isChanging: Boolean,
            selectedTime: Long?,
            mask: Int,
        ): BinaryOption {
            // Bit 0 stands for the option itself; the i-th value after it is bit i + 1.
            fun given(index: Int) = mask and (1 shl (index + 1)) == 0
            val newAsset = if (given(4) && asset != null) asset else option.asset
            val isTurbo = newAsset.instrumentType == InstrumentType.TURBO_INSTRUMENT
            val expirations = when {
                isTurbo && given(1) -> turboExpirations.orEmpty()
                !isTurbo && given(3) -> binaryExpirations.orEmpty()
                else -> option.availableExpirations
            }
            val selected = when {
                given(6) -> selectedExpiration
                given(8) -> selectedTime?.let { time -> expirations.firstOrNull { it.time == time } }
                else -> option.selectedExpiration
            }
            return option.copy(
                instrumentId = if (given(0) && instrumentId != null) instrumentId else option.instrumentId,
                asset = newAsset,
                status = if (given(5) && status != null) status else option.status,
                availableExpirations = expirations,
                selectedExpiration = selected,
                turboAsset = if (given(2)) turboAsset else option.turboAsset,
            )
        }
    }
}
