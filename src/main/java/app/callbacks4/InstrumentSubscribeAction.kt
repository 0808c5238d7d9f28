/*
 * Works as a two-argument callback taking an instrument and an error. It subscribes to later
 * updates of one invest asset, looking up the repository through the application's component
 * holder. The resulting subscription is stored in the manager under the instrument's id.
 */
package app.callbacks4

import app.di.AppComponent2
import app.holders.ComponentHolder
import com.quavenor.core.Core
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InvestInstrumentManager

class InstrumentSubscribeAction(
    @JvmField val manager: InvestInstrumentManager,
    @JvmField val asset: InvestAsset
) : Function2<Any?, Any?, Unit> {
    override fun invoke(instrument: Any?, throwable: Any?) {
        // A null or non-Instrument first argument makes this cast throw before any subscription is
        // made.
        val id = (instrument as Instrument).id
        throwable as Throwable?
        val manager = manager
        Core.provider.getInstance() as IQHorApplication
        val repository = ((IQHorApplication.componentHolder as ComponentHolder).appComponent as AppComponent2).assetUpdatesRepository()
        // the first emission is skipped
        val updates = io.reactivex.internal.operators.flowable.FlowableSkip(
            repository.assetUpdates(asset.assetId, asset.instrumentType)
        , 1)
        // Values go to TpslRetryConsumer, which carries the manager and the instrument id; errors
        // go to CustodialConsumer.
        val disposable = updates
            .subscribeOn(RxSchedulers.subscribeOnScheduler)
            .subscribe(TpslRetryConsumer(InvestInstrumentAction(0, manager, id), 0), CustodialConsumer(MultiActionFunction2(id, 0), 0))
        // The disposable is kept in the manager so the subscription can later be found by
        // instrument id.
        manager.subscriptions.put(id, disposable)
    }
}
