package com.quavenor.tpsl

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import java.math.BigDecimal
import java.math.RoundingMode

/** Works out what a take profit or stop loss means for a deal: its price level and its money. */
object TpslCalculator {

    /**
     * A limit of [percent] of the investment (signed: negative for a loss) on a deal of [amount] in
     * [currency]: the price it is hit at and the money it makes.
     */
    data class Calculation(
        val level: Double,
        val money: Double,
        val percent: Double,
        val text: String,
        val currency: Currency,
        val assetId: Int,
        val instrumentType: InstrumentType,
        val expiration: Long?,
    )

    /**
     * [value] is the limit in percent of the investment, with [sign]; [price] the deal's price and
     * [leverage] its multiplier (a move of the price by p percent moves the investment by
     * p * leverage percent). With [rounded], the money is rounded to cents.
     */
    @JvmStatic
    fun calculate(
        sign: Sign,
        value: Double,
        text: String,
        price: Double,
        rounded: Boolean,
        amount: Double,
        currency: Currency,
        leverage: Double,
        asset: Asset,
        instrumentType: InstrumentType,
        expiration: Long?,
    ): Calculation {
        val percent = if (sign == Sign.MINUS) -value else value
        val multiplier = if (leverage <= 0.0) 1.0 else leverage
        val level = price * (1.0 + percent / 100.0 / multiplier)
        val money = amount * percent / 100.0
        val shown = if (rounded) BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toDouble() else money
        return Calculation(level, shown, percent, text, currency, asset.assetId, instrumentType, expiration)
    }
}
