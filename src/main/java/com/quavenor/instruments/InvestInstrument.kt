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
    val instrumentId: UUID,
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
) : InstrumentIdField(instrumentId), Instrument {

    override val id: UUID get() = instrumentId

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

    companion object {
        /**
         * A copy of [instrument] in the form the Java callables call: [mask] bit i + 1 set means
         * the i-th value (in constructor order: id, asset, status, expirations, expiration types,
         * min, max and step amounts, invest data, tradable, expiration) keeps what [instrument]
         * has; a clear bit gives that value [value] (bit 0 stands for the instrument itself).
         */
        @JvmStatic
        fun copy(instrument: InvestInstrument, value: Any?, mask: Int): InvestInstrument {
            fun given(i: Int) = mask and (1 shl (i + 1)) == 0
            @Suppress("UNCHECKED_CAST")
            return instrument.copy(
                instrumentId = if (given(0)) value as UUID else instrument.instrumentId,
                asset = if (given(1)) value as InvestAsset else instrument.asset,
                status = if (given(2)) value as Instrument.Status else instrument.status,
                expirations = if (given(3)) value as List<TradingExpiration>? else instrument.expirations,
                expirationTypes = if (given(4)) value as List<Int> else instrument.expirationTypes,
                minAmount = if (given(5)) value as Double else instrument.minAmount,
                maxAmount = if (given(6)) value as Double else instrument.maxAmount,
                amountStep = if (given(7)) value as Double else instrument.amountStep,
                investData = if (given(8)) value as InvestInstrumentData? else instrument.investData,
                tradable = if (given(9)) value as Boolean else instrument.tradable,
                expiration = if (given(10)) value as TradingExpiration? else instrument.expiration,
            )
        }
    }
}
