package com.quavenor.tpsl

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.portfolio.position.Order
import java.math.BigDecimal
import kotlin.math.abs

/**
 * The TP/SL editor of a margin deal: how the limits are given ([kind]), whether one is being
 * typed, the deal ([asset], [amount], the [order] when it is a pending one, with the price and
 * count the user typed) and its take profit and stop loss.
 */
data class TpslState(
    val kind: TPSLKind,
    val isEditing: Boolean,
    val asset: MarginAsset,
    val amount: Double,
    val currentLevel: Double,
    val order: Order? = null,
    val orderPrice: BigDecimal? = null,
    val orderCount: BigDecimal? = null,
    val takeProfit: LimitState? = null,
    val stopLoss: LimitState? = null,
    /** The currency the deal's sums are shown in; null until it is known. */
    val currency: Currency? = null,
) {
    /** The price the user typed for a pending order; null for a market deal. */
    val targetPrice: Double? = orderPrice?.toDouble()

    /** The market price now: the level the limits are measured from. */
    val currentPrice: Double
        get() = currentLevel

    /**
     * The limit being set: the take profit when it is on (true), else the stop loss when it is
     * on (false); null when neither is.
     */
    val isTakeProfit: Boolean?
        get() = when {
            takeProfit?.enabled == true -> true
            stopLoss?.enabled == true -> false
            else -> null
        }

    private val editedLimit: LimitState?
        get() = if (isTakeProfit == false) stopLoss else takeProfit

    /** The value of the limit being set when it is given as a price; null otherwise. */
    val priceValue: Double?
        get() = editedLimit?.values?.takeIf { it.kind == TPSLKind.PRICE }?.value

    /** The value of the limit being set when it is given as a profit or loss in money; null otherwise. */
    val pnlValue: Double?
        get() = editedLimit?.values?.takeIf { it.kind == TPSLKind.PNL }?.value

    /**
     * Whether limits can be set for the deal at the market [price]: the price is known, the deal
     * has a [multiplier], and a pending order ([isPending]) has its price typed. [isBuy] is the
     * deal's side.
     */
    fun isAvailable(price: Double, multiplier: Double, isPending: Boolean, isBuy: Boolean): Boolean =
        !price.isNaN() && price > 0.0 && multiplier > 0.0 && (!isPending || targetPrice != null)

    /** The deal's quantity. */
    fun getQuantity(): Double = amount

    /** The quantity the user edits. */
    fun currentValue(): Double = amount

    /** The price the deal opens at: the typed order price, else the market level. */
    fun targetPrice(): Double = orderPrice?.toDouble() ?: currentLevel

    /** The same as [targetPrice]: the order price the user typed; null for a market deal. */
    val price: Double? get() = targetPrice

    /** The price that the limits are worked out from: the same as [targetPrice]. */
    fun computedPrice(): Double = targetPrice()

    /** The same as [computedPrice]: the price a limit's level is measured from. */
    val reference: Double get() = computedPrice()

    /** How far a limit is from the deal's price, in percent of the investment, with its sign. */
    data class Percent(val sign: Sign, val value: Double, val text: String)

    companion object {
        /**
         * The percent of the investment that a limit of [value] (given as [kind], with [sign])
         * makes at [price]: a price level is measured from the price, a percent is itself, a
         * money difference is measured against the investment [amount] of a 1-leverage deal.
         * The slippages widen the distance.
         */
        @JvmStatic
        fun calculate(
            sign: Sign,
            value: Double,
            text: String,
            kind: TPSLKind,
            rounded: Boolean,
            digits: Int,
            currency: Currency,
            price: Double,
            asset: Asset,
            currentSlippage: Double,
            slippage: Double,
        ): Percent {
            val signed = if (sign == Sign.MINUS) -value else value
            val percent = when (kind) {
                TPSLKind.PRICE -> if (price == 0.0) 0.0 else (signed - price) / price * 100.0
                TPSLKind.PERCENT -> signed
                else -> if (price == 0.0) 0.0 else signed / price * 100.0
            } - (currentSlippage + slippage)
            val shown = if (rounded) BigDecimal.valueOf(percent).setScale(digits.coerceAtLeast(0), java.math.RoundingMode.HALF_UP).toDouble() else percent
            return Percent(Sign.of(shown, digits), abs(shown), text)
        }
    }
}
