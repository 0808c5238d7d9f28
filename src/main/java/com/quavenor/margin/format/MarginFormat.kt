package com.quavenor.margin.format

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.AmountFormatter
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

/**
 * How the margin screens of one kind of margin instrument write numbers: quantities (no trailing
 * zeros), prices and quotes (with the asset's digits) and amounts (in their currency).
 */
open class MarginFormat(val instrumentType: InstrumentType) {

    fun formatQuantity(quantity: Number): CharSequence =
        BigDecimal(quantity.toString()).stripTrailingZeros().toPlainString()

    /** A whole quantity, as [formatQuantity] writes a number. */
    fun formatQuantity(quantity: Int): String = formatQuantity(quantity as Number).toString()

    /** A quantity given with its unit: with the currency when the unit is one, else as [formatQuantity] writes a number. */
    fun formatQuantity(quantity: Pair<*, *>): CharSequence {
        val (value, unit) = quantity
        return if (unit is Currency) AmountFormatter.formatAmount((value as Number).toDouble(), unit) else formatQuantity(value as Number)
    }

    fun formatPrice(price: Double, asset: Asset): String = AmountFormatter.format(price, asset.precision)

    fun formatQuote(value: Double, asset: Asset): String = formatPrice(value, asset)

    /** A spread, with the asset's digits as its prices have. */
    fun formatSpread(spread: Double, asset: Asset): CharSequence = formatPrice(spread, asset)

    /** An amount with its currency. */
    fun formatPair(amount: Pair<BigDecimal, Currency>): String =
        AmountFormatter.formatAmount(amount.first.toDouble(), amount.second)

    /** The same as [formatPair]. */
    fun format(amount: Pair<BigDecimal, Currency>): CharSequence = formatPair(amount)

    /** Gives the format of an instrument type. */
    interface Factory {
        fun get(type: InstrumentType): MarginFormat
    }

    companion object : Factory {
        private val formats = ConcurrentHashMap<InstrumentType, MarginFormat>()

        @JvmStatic
        override fun get(type: InstrumentType): MarginFormat = formats.getOrPut(type) { MarginFormat(type) }
    }
}
