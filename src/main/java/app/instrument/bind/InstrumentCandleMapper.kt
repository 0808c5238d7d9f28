/*
 * Turns each upstream value into a stream of delegate items that restarts on every emission of
 * viewModel.refreshes, since switchMap drops the previous AssetPriceFlowFactory chain when a
 * refresh arrives.
 */
package app.instrument.bind

import app.functions3.ConfirmationDispatcher
import com.quavenor.core.features.marginal.MarginTradingUi
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.instrument.InstrumentViewModel
import com.quavenor.instruments.Instrument

class InstrumentCandleMapper(
    @JvmField val marginState: MarginTradingUi.State,
    @JvmField val asset: Asset,
    @JvmField val alert: AssetAlert,
    @JvmField val viewModel: InstrumentViewModel,
    @JvmField val instrument: Instrument,
) : io.reactivex.functions.Function<Any, io.reactivex.Flowable<*>> {

    override fun apply(emitted: Any): io.reactivex.Flowable<*> {
        // A Candle becomes the seed of the price chain, so the chain starts from that candle
        // rather than waiting for the next quote.
        val time = if (emitted is Candle) {
            viewModel.refreshes.switchMap(
                ConfirmationDispatcher(AssetPriceFlowFactory(viewModel, asset, emitted, instrument, alert, marginState), 11) as io.reactivex.functions.Function<Unit, org.reactivestreams.Publisher<Any>>
            )
        } else {
            // Any other value means no candle is known yet. The chain starts unseeded, and Loading
            // is emitted first, before any refresh or price arrives.
            viewModel.refreshes.switchMap(
                ConfirmationDispatcher(AssetPriceFlowFactory(viewModel, asset, null, instrument, alert, marginState), 11) as io.reactivex.functions.Function<Unit, org.reactivestreams.Publisher<Any>>
            ).startWith(InstrumentViewModel.DelegateItem.Loading)
        }
        return time
    }
}
