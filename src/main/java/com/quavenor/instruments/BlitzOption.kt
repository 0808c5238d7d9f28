package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.strikes.StrikeSelectionMode
import java.util.UUID

/**
 * A blitz option: its asset as last updated and the expiration chosen ([expiration], null while
 * none is). [BlitzOptionManager] keeps these and replaces them with copies.
 */
data class BlitzOption(
    override val id: UUID,
    override val asset: TurboBinaryAsset,
    val status: Instrument.Status,
    override val expiration: TradingExpiration? = null,
) : Instrument {

    override val type: InstrumentType get() = asset.instrumentType

    override val assetId: Int get() = asset.assetId

    override val isTradable: Boolean get() = status == Instrument.Status.OPENED && expiration != null

    override val isInitialized: Boolean get() = true

    override val leverages: List<Int> get() = emptyList()

    override val leverage: Int get() = Instrument.UNKNOWN_LEVERAGE

    override val strike: Strike? get() = null

    override val strikeSelectionMode: StrikeSelectionMode? get() = null

    /** The chosen [expiration] alone; null while none is chosen (the chooser then offers its default). */
    override val expirations: List<TradingExpiration>? get() = expiration?.let { listOf(it) }

    override val strikes: List<Strike>? get() = null

    override val currentStrike: Strike? get() = null

    override val minExpirationTime: Long? get() = expiration?.time
}
