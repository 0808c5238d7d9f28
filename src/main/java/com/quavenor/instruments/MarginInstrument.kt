package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.strikes.StrikeSelectionMode
import java.util.UUID

/**
 * A stored margin instrument: its [asset], whether it can be traded now ([status]), the server's
 * data for it ([params]) and the commission and swaps of a position on it. [isOpen] is set once
 * the instrument has been opened for trading.
 */
data class MarginInstrument(
    override val id: UUID,
    override val asset: MarginAsset,
    val status: Instrument.Status,
    override val leverages: List<Int>,
    val commission: Double,
    val swapBuy: Double,
    val swapSell: Double,
    val params: MarginInstrumentData,
    val isOpen: Boolean,
    override val expiration: TradingExpiration?,
    override val leverage: Int,
) : Instrument {

    /** The asset that margins of this instrument are reckoned in. */
    val marginAsset: MarginAsset get() = asset

    override val type: InstrumentType get() = asset.instrumentType

    override val assetId: Int get() = asset.assetId

    override val isTradable: Boolean get() = status == Instrument.Status.OPENED && isOpen

    override val isInitialized: Boolean get() = isOpen

    override val strike: Strike? get() = null

    override val strikeSelectionMode: StrikeSelectionMode? get() = null

    override val expirations: List<TradingExpiration>? get() = expiration?.let { listOf(it) }

    override val strikes: List<Strike>? get() = null

    override val currentStrike: Strike? get() = null

    override val minExpirationTime: Long? get() = expiration?.time
}
