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
    val instrumentType: InstrumentType get() = type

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
}
