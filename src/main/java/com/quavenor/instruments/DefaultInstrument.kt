package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.strikes.StrikeSelectionMode
import java.util.UUID

/**
 * An instrument of any type whose values are all given as they are: nothing is selected or
 * worked out by a manager. Without strikes; tradable only while [isTradable] says so.
 */
data class DefaultInstrument @JvmOverloads constructor(
    override val id: UUID,
    override val asset: Asset,
    override val isTradable: Boolean = false,
    override val isInitialized: Boolean = false,
    override val expirations: List<TradingExpiration>? = null,
    override val leverages: List<Int> = emptyList(),
    override val leverage: Int = Instrument.UNKNOWN_LEVERAGE,
    override val minExpirationTime: Long? = null,
) : Instrument {

    override val type: InstrumentType get() = asset.instrumentType

    override val assetId: Int get() = asset.assetId

    override val strike: Strike? get() = null

    override val strikeSelectionMode: StrikeSelectionMode? get() = null

    override val strikes: List<Strike>? get() = null

    override val currentStrike: Strike? get() = null
}
