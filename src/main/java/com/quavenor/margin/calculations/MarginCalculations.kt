package com.quavenor.margin.calculations

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import k9.MarginLimits
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow

/**
 * Margin arithmetic of one kind of margin instrument. The margin of a deal is
 * quantity * lot size * spot price / leverage, in the account's currency.
 * The spot prices and the account currency are the last ones given to the companion.
 */
open class MarginCalculations(val instrumentType: InstrumentType) {

    /** Units of the underlying in one unit of quantity. */
    fun multiplier(): Int = if (instrumentType == InstrumentType.MARGIN_FOREX_INSTRUMENT) FOREX_LOT else 1

    fun lotSize(): Double = multiplier().toDouble()

    /** Mid price of the asset's last quote; 0 before the first quote. */
    fun spotPrice(asset: Asset): Double = spots[asset.assetId]?.let { (it.first + it.second) / 2 } ?: 0.0

    /** Ask minus bid of the asset's last quote. */
    fun spread(asset: Asset): Double = spots[asset.assetId]?.let { it.second - it.first } ?: 0.0

    /** Smallest price change of the asset: one minor unit. */
    fun priceStep(asset: Asset): Double = 10.0.pow(-asset.minorUnits)

    /** Margin of the asset's smallest deal at leverage 1. */
    fun marginFor(asset: MarginAsset): Double = marginOf(asset, BigDecimal(asset.minQty.toString()), BigDecimal.ONE).toDouble()

    /** The margin of [quantity] at leverage 1, with the account currency, as that changes. */
    fun calculateMargin(asset: Asset, quantity: BigDecimal?): Flowable<Pair<BigDecimal, Currency>> =
        currency.map { marginOf(asset, quantity ?: BigDecimal.ZERO, BigDecimal.ONE) to it }

    /** The margin of [quantity] at [leverage], with the account currency, as that changes. */
    fun calculateMargin(asset: Asset, quantity: BigDecimal, leverage: BigDecimal): Flowable<Pair<BigDecimal, Currency>> =
        currency.map { marginOf(asset, quantity, leverage) to it }

    /** The margin of [quantity] at [leverage], in the account currency, as it stands now. */
    fun calculateLeveragedMargin(asset: Asset, quantity: BigDecimal, leverage: BigDecimal): BigDecimal =
        marginOf(asset, quantity, leverage)

    /** The margin of [volume] at leverage 1, with the account currency, as that changes. */
    fun observeMargin(asset: Asset, volume: BigDecimal): Flowable<Pair<BigDecimal, Currency>> =
        currency.map { marginOf(asset, volume, BigDecimal.ONE) to it }

    private fun marginOf(asset: Asset, quantity: BigDecimal, leverage: BigDecimal): BigDecimal {
        val rate = currency.value?.rate ?: 1.0
        val notional = quantity.multiply(BigDecimal.valueOf(lotSize() * spotPrice(asset) * rate))
        return if (leverage.signum() == 0) notional
        else notional.divide(leverage, asset.minorUnits.coerceAtLeast(2), RoundingMode.HALF_UP)
    }

    /** Calculates margins of deals. */
    fun interface Calculator {
        fun calculateMargin(asset: Asset, quantity: BigDecimal?): Flowable<Pair<BigDecimal, Currency>>
    }

    /** Gives the calculations of an instrument type. */
    interface Factory {
        operator fun get(type: InstrumentType): MarginCalculations
    }

    companion object : Factory {
        private const val FOREX_LOT = 1000
        private val byTypes = ConcurrentHashMap<InstrumentType, MarginCalculations>()
        private val spots = ConcurrentHashMap<Int, Pair<Double, Double>>()
        private val currency: BehaviorProcessor<Currency> = BehaviorProcessor.create()

        @JvmStatic
        override fun get(type: InstrumentType): MarginCalculations = byTypes.getOrPut(type) { MarginCalculations(type) }

        val byInstrument: Factory get() = this
        val byType: Factory get() = this
        val calculators: Factory get() = this

        /** Keeps the last bid and ask of an asset. */
        @JvmStatic
        fun onQuote(assetId: Int, bid: Double, ask: Double) {
            spots[assetId] = bid to ask
        }

        /** Keeps the account currency that margins are given in. */
        @JvmStatic
        fun onCurrency(value: Currency) = currency.onNext(value)

        /** Quantities the asset may be traded in: from its smallest deal up. */
        @JvmStatic
        fun getLimits(asset: MarginAsset): MarginLimits = MarginLimits(MarginLimits.Range(asset.minQty, Double.MAX_VALUE))

        /** The limits of [instrument]'s asset; an instrument of no margin asset has none. */
        @JvmStatic
        fun getLimits(instrument: com.quavenor.instruments.Instrument): MarginLimits =
            (instrument.asset as? MarginAsset)?.let { getLimits(it) } ?: MarginLimits.NONE

        /** An instrument known only by its id has no limits of its own. */
        @JvmStatic
        fun getLimits(instrumentId: UUID): MarginLimits = MarginLimits.NONE

        /** The quantity raised to the asset's smallest deal and rounded down to its step. */
        @JvmStatic
        fun applyLimits(quantity: Double, asset: MarginAsset): Double {
            val step = asset.qtyStep
            val stepped = if (step > 0) Math.floor(quantity / step + 1e-9) * step else quantity
            return stepped.coerceAtLeast(asset.minQty)
        }
    }
}
