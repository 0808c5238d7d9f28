/*
 * Maps one callback value to a result, with kind choosing both the branch and how source and
 * argument are cast. Kinds 0 to 3 are listed, and every other kind, negative ones included, is
 * handled as an exchange-rate response. A value, source or argument of the wrong type fails its
 * cast with ClassCastException when the function is called, not when it is constructed.
 */
package app.dispatch

import app.chart.key.CandleKey
import com.quavenor.bloc.trading.TradingTask
import com.quavenor.core.IQAccount
import com.quavenor.core.data.repository.DirConvertation
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.quoteshistory.response.CandlesCompact
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.StrikeOption
import app.trading.positions.MapCallback
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class CallbackMapper(val kind: Int, val source: Any?, val argument: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val account = p1 as IQAccount
                val service = source as QuotesManagerImpl
                val key = argument as QuotesManagerImpl.InstrumentQuoteKey

                // Kind 0 turns an account into a pricing request for that account's user, taking
                // asset id, instrument type and offset from the quote key.
                service.pricingRequests.requestPricing(account.userId, key.assetId, key.instrumentType, key.offsetMs)
            }
            1 -> {
                val candles = p1 as CandlesCompact
                val key = argument as CandleKey

                ProChartCallback.handleCandles(source as ProChartCallback, key, candles)
            }
            2 -> {
                val candle = p1 as Candle
                val strike = argument as StrikeOption

                // The result is the candle's bid formatted by the formatter the view model gives
                // for the strike's asset.
                val asset = strike.asset

                (source as FxConfirmationViewModel).formatterFor(asset).format(candle.bid)
            }
            3 -> {
                val data = p1 as Map<Identifiable, String>
                val results = source as LinkedHashMap<Any?, TradingTask<*>>
                val processor = argument as IQBehaviorProcessor<*>

                // An empty message completes the task, any other text fails it
                data.entries.forEach { entry ->
                    val item = entry.key
                    val error = entry.value

                    // Tasks are looked up by the item's id; an entry whose id has no task in the
                    // map is skipped without any signal.
                    results[item.id]?.let { task ->
                        if (error.length == 0) {
                            task.completion.onComplete()
                        } else {
                            task.completion.onError(RuntimeException(error))
                        }
                    }
                }

                val computationScheduler = RxSchedulers.computationScheduler

                // This is scheduled only after the loop, so MapCallback runs three seconds later
                // on the computation scheduler, when every matching task has already been
                // completed or failed; it receives the processor and the same results map.
                computationScheduler.scheduleDirect(MapCallback(processor, results), 3L, TimeUnit.SECONDS)
                Unit
            }
            else -> {
                val response = p1 as ExchangeRateResponse
                val currency = argument as Currency

                // The conversion direction chooses the rate: FORWARD takes the response's forward
                // rate, BACKWARD its backward rate, and the rate is paired with the currency
                // passed as argument.
                val rate = when (source as DirConvertation) {
                    DirConvertation.FORWARD -> response.forwardRate
                    DirConvertation.BACKWARD -> response.backwardRate
                }

                Pair(rate, currency)
            }
        }
    }
}
