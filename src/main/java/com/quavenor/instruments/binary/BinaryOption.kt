package com.quavenor.instruments.binary

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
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
