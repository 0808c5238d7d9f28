/*
 * Builds a MarkupQuote from a time index, a markup calculator, a candle and a spread markup, with
 * index, expiration type and instrument type fixed at construction. The calculator is shared
 * state: before bid, ask and spread are read, it is checked against the candle's ask, bid and
 * spread markup, and it is recalculated if it is stale.
 */
package app.dispatch

import com.quavenor.asset.markup.MarkupCalculator
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup

class MarkupQuoteFactory(
    val index: Int,
    val expirationType: ExpirationType,
    val instrumentType: InstrumentType
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        value: Any?,
        calculator: Any?,
        candleValue: Any?,
        markup: Any?
    ): Any? {
        val time = value as Int
        val calc = calculator as MarkupCalculator
        val candle = candleValue as Candle
        val spreadMarkup = markup as SpreadMarkup

        // The calculator is refreshed from the candle whenever it is stale, before each read
        if (calc.isStale(candle.ask, candle.bid, spreadMarkup)) {
            calc.recalculate(candle.ask, candle.bid, spreadMarkup)
        }
        val bid = calc.bid

        if (calc.isStale(candle.ask, candle.bid, spreadMarkup)) {
            calc.recalculate(candle.ask, candle.bid, spreadMarkup)
        }
        val ask = calc.ask

        if (calc.isStale(candle.ask, candle.bid, spreadMarkup)) {
            calc.recalculate(candle.ask, candle.bid, spreadMarkup)
        }
        // Spread is ask minus bid as the calculator holds them at this point; for an ask of 1.2050
        // and a bid of 1.2040 it is 0.0010.
        val spread = calc.ask - calc.bid

        return MarkupQuote(
            bid,
            ask,
            spread,
            index,
            time,
            expirationType,
            instrumentType,
            candle,
            spreadMarkup
        )
    }
}
