package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.instruments.strikes.StrikeSelectionMode
import java.util.UUID

/**
 * An asset bought outright: the amounts it takes ([minAmount] to [maxAmount], in [amountStep]s)
 * and the trading terms chosen ([investData]) once they are loaded. [InvestInstrumentManager]
 * keeps these and replaces them with copies.
 */
data class InvestInstrument(
    override val id: UUID,
    override val asset: InvestAsset,
    val status: Instrument.Status,
    override val expirations: List<TradingExpiration>? = null,
    val expirationTypes: List<Int> = emptyList(),
    val minAmount: Double = 0.0,
    val maxAmount: Double = 0.0,
    val amountStep: Double = 0.0,
    val investData: InvestInstrumentData? = null,
    @JvmField val tradable: Boolean = false,
    override val expiration: TradingExpiration? = null,
) : Instrument {

    override val type: InstrumentType get() = asset.instrumentType

    override val assetId: Int get() = asset.assetId

    override val isTradable: Boolean get() = tradable

    override val isInitialized: Boolean get() = investData != null

    override val leverages: List<Int> get() = emptyList()

    override val leverage: Int get() = Instrument.UNKNOWN_LEVERAGE

    override val strike: Strike? get() = null

    override val strikeSelectionMode: StrikeSelectionMode? get() = null

    override val strikes: List<Strike>? get() = null

    override val currentStrike: Strike? get() = null

    override val minExpirationTime: Long? get() = null
}
