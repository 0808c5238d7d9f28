package app.callbacks4

import W5.AppComponent2
import cd.ComponentHolder
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InvestInstrument
import com.quavenor.instruments.InvestInstrumentManager
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Callable
import kotlin.concurrent.write

// The steps that load the trading terms of a new invest instrument ([InvestInstrumentCreator]).

/**
 * [instrument] with the trading terms it is given (the terms of its asset's instruments, a list of
 * [InvestInstrumentData]): the first one offered to the user, and tradable from then on. It is kept
 * in [manager], whose observers are told it is initialized, while the manager still keeps that
 * instrument (a reset one stays forgotten). [kind] only named the class.
 */
class ParamsUpdater(
    @JvmField val kind: Int,
    @JvmField val manager: InvestInstrumentManager,
    @JvmField val instrument: InvestInstrument,
) : (Any?) -> Any? {
    override fun invoke(terms: Any?): Any? {
        val all = (terms as List<*>).filterIsInstance<InvestInstrumentData>()
        val data = all.firstOrNull { !it.isHidden } ?: all.firstOrNull()
        val updated = instrument.copy(data)
        manager.lock.write {
            if (manager.instruments.containsKey(updated.id)) {
                manager.instruments[updated.id] = updated
                manager.updates.onNext(InstrumentInitialized(updated))
            }
        }
        return updated
    }
}

/**
 * A closed instrument has no trading terms to load: it is kept without them and announced
 * initialized, as the first-commit [InvestInstrumentCreateCallable] does.
 */
class InstrumentParamsCallable(
    @JvmField val manager: InvestInstrumentManager,
    @JvmField val instrument: InvestInstrument,
) : Callable<Any?> {
    override fun call(): Any? = InvestInstrumentCreateCallable(manager, instrument).call()
}

/**
 * Once the new instrument is kept, it follows its asset as the service changes it: the first-commit
 * [InstrumentSubscribeAction] for the asset ([asset]); and its terms as the server lists them anew
 * ("instruments-changed"), through the first-commit [CaptureFunction] kind 0, which first-commit
 * [CustodialHistoryConsumer] kind 0 hands each change. Both end when the instrument is reset.
 */
class ParamsApplier(
    @JvmField val manager: InvestInstrumentManager,
    @JvmField val asset: Asset,
) : (Any?, Throwable?) -> Any? {
    override fun invoke(result: Any?, error: Throwable?): Any? {
        InstrumentSubscribeAction(manager, asset as InvestAsset).invoke(result, error)
        val id = (result as Instrument).id
        val component = (IQHorApplication.componentHolder as ComponentHolder<*>).component as AppComponent2
        val terms = component.investDataSource().observe(asset.assetId, asset.instrumentType)
            .subscribe(CustodialHistoryConsumer(CaptureFunction(0, manager, id), 0), {})
        manager.subscriptions[id] = CompositeDisposable(manager.subscriptions.getValue(id), terms)
        return Unit
    }
}

/**
 * Notes in the log that a new invest instrument was added with its terms: first-commit [SwitchedAction]
 * kind 0, which takes the instrument. [kind] only named the class.
 */
class ResultCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(instrument: Any?) {
        SwitchedAction(0).invoke(instrument)
    }
}

/** This instrument with the trading terms [data], tradable once it has them. */
fun InvestInstrument.copy(data: InvestInstrumentData?): InvestInstrument = copy(investData = data, tradable = data != null)
