/*
 * Builds the price item stream for one asset: throttled candles, seeded with a known candle if one
 * is given, are mapped, stripped of consecutive repeats and joined with the instrument's open
 * position. PhaseExpirationCombiner turns each pair into a DelegateItem.Content.
 * InstrumentCandleMapper runs each instance inside a switchMap on viewModel.refreshes.
 */
package app.instrument.bind

import app.adapters.FunctionBridge
import app.compare.Comparer
import app.lambdas.AutoFinish
import com.quavenor.core.features.marginal.MarginTradingUi
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.rx.toOptionalFlowable
import com.quavenor.instrument.InstrumentViewModel
import com.quavenor.instruments.Instrument
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

class AssetPriceFlowFactory(
    @JvmField val viewModel: InstrumentViewModel,
    @JvmField val asset: com.quavenor.core.microservices.trading.response.asset.Asset,
    @JvmField val candle: Candle?,
    @JvmField val instrument: Instrument,
    @JvmField val alert: AssetAlert,
    @JvmField val marginState: MarginTradingUi.State,
) : (Unit) -> Any {

    /**
     * Ignores its argument and builds a new, unsubscribed chain on every call.
     */
    override fun invoke(unused: Unit): Any {
        // At most one candle per 500 ms gets through, and it is the newest. The seed candle is
        // added after this step, so it is never delayed.
        val quotes = viewModel.quotesSource.observeCandles(asset.assetId)
            .throttleLatest(500L, TimeUnit.MILLISECONDS)
        // Throttled candles, starting with the known candle if any, mapped and de-duplicated,
        // then combined with the instrument's open position.
        val result = (if (candle != null) quotes.startWith(candle) else quotes)
            .map(FunctionBridge(AutoFinish(11), 16))
            .let {
                io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(it, Functions.identity(), Comparer.EQUALS)
            }
            .let {
                // Emits nothing until both the mapped candles and the position stream have
                // produced at least one value.
                io.reactivex.Flowable.combineLatest(
                    it,
                    viewModel.openPositions.observeOpenPosition(instrument).toOptionalFlowable(),
                    PhaseExpirationCombiner<Any, Any, Any>(
                        marginState,
                        asset,
                        alert,
                        viewModel,
                        instrument
                    )
                )
            }
        return result
    }
}
