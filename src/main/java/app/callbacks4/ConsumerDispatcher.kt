/*
 * Forwards each value an Rx stream emits to a handler picked by kind; every kind except 2 just
 * passes the value on to its delegate. Kind 2 takes a list of instrument types and rebuilds the
 * trade presenter's subscriptions. Each type gets a settings stream, some types also get a one-off
 * commission load, and a final sequential pass over the margin instrument types ends in
 * CommissionsLoadedAction.
 */
package app.callbacks4

import app.zenmerio.lambdas.ToolsErrorConsumer
import app.connect.RequestManager
import app.emailconfirm.di.MappingFunction
import app.errors.ErrorConsumer
import app.functions3.Function1Wrapper
import app.lambdas2.CallbackDispatcher
import app.margin.MarginInstruments
import app.rxfunctions.CompletableSourceFunction
import app.rxfunctions.SingleSourceFunction
import app.trade.CommissionConsumer
import app.trade.CommissionsLoadedAction
import app.trade.SettingsConsumer
import app.trade.SettingsErrorConsumer
import app.trade.TradePresenter
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.commision.CommissionSettingsResult
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.internal.operators.mixed.FlowableConcatMapCompletable
import io.reactivex.internal.operators.mixed.FlowableConcatMapSingle
import io.reactivex.internal.util.ErrorMode

/** Passes each consumed value to one of several handlers, chosen by [kind]. */
class ConsumerDispatcher(private val delegate: Any?, private val kind: Int) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> (delegate as Function1Wrapper).invoke(p0)
            1 -> (delegate as CallbackDispatcher).invoke(p0)
            2 -> {
                val types = p0 as List<*>
                val presenter = delegate as TradePresenter
                val disposables = presenter.sessionDisposables
                // Clearing first drops the settings subscriptions of the previous list, so a new
                // list replaces them rather than adding to them; an empty list just clears them.
                disposables.clear()
                for (type in types as List<InstrumentType>) {
                    disposables.add(presenter.settingsRepository.observeSettings(type).subscribe(SettingsConsumer(presenter, type), SettingsErrorConsumer(presenter, type)))
                    // Commission settings are only loaded for these instrument types.
                    if (type != InstrumentType.CFD_INSTRUMENT && type != InstrumentType.FOREX_INSTRUMENT
                        && type != InstrumentType.CRYPTO_INSTRUMENT
                        && type != InstrumentType.INVEST_INSTRUMENT) {
                        continue
                    }
                    // Among the types that pass the filter, CFD, forex and crypto send a
                    // get-commission-settings request with retries off, while invest gets an empty
                    // result at once. For [CFD, TURBO], only CFD reaches this point and TURBO gets
                    // just its settings stream.
                    val request = when (type) {
                        InstrumentType.TURBO_INSTRUMENT,
                        InstrumentType.BINARY_INSTRUMENT,
                        InstrumentType.DIGITAL_INSTRUMENT,
                        InstrumentType.FX_INSTRUMENT,
                        InstrumentType.FOREX_INSTRUMENT,
                        InstrumentType.CFD_INSTRUMENT,
                        InstrumentType.CRYPTO_INSTRUMENT -> {
                            val builder = (CoreServices.requestManager() as RequestManager)
                                .request(CommissionSettingsResult::class.java, "get-commission-settings")
                            builder.param(type, "instrument_type")
                            builder.retryOnError = false
                            builder.build()
                        }
                        else -> io.reactivex.Single.just(CommissionSettingsResult())
                    }
                    // The request runs on the io scheduler, and its disposable is kept in
                    // commissionDisposables, apart from the session set cleared above.
                    val disposable = request.subscribeOn(RxSchedulers.io).subscribe(CommissionConsumer(presenter, type), ErrorConsumer(1))
                    presenter.commissionDisposables.add(disposable)
                }
                val instruments = io.reactivex.Flowable.fromIterable(MarginInstruments.TYPES)
                val sourceFunction = SingleSourceFunction(2)
                val mapper = MarginTpslStateProvider(sourceFunction, 1)
                io.reactivex.internal.functions.ObjectHelper.verifyPositive(2, "prefetch")
                val mode = ErrorMode.IMMEDIATE
                // concatMapSingle maps the margin types one at a time in list order, fetching up
                // to 2 ahead, and IMMEDIATE mode ends the stream on the first error.
                val singles = FlowableConcatMapSingle<Any, Any>(instruments, mapper, mode, 2)
                val completableFunction = CompletableSourceFunction(3)
                io.reactivex.internal.functions.ObjectHelper.verifyPositive(2, "prefetch")
                // Each Single result becomes a Completable, and these run one after another; when
                // all of them complete CommissionsLoadedAction fires, and any error goes to
                // ToolsErrorConsumer.
                FlowableConcatMapCompletable<Any>(singles, completableFunction, mode, 2).subscribeOn(RxSchedulers.io)
                    .subscribe(CommissionsLoadedAction(), ToolsErrorConsumer(1))
            }
            3 -> (delegate as CallbackDispatcher).invoke(p0)
            4 -> (delegate as CallbackDispatcher).invoke(p0)
            else -> (delegate as MappingFunction).invoke(p0)
        }
    }
}
