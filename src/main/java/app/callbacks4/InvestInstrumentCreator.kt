/*
 * Creates an InvestInstrument for an invest asset, registers it in the manager under a fresh
 * random UUID, announces it on manager.updates, then starts loading its trading parameters in the
 * background. The manager's lock guards the instruments map: a read lock while picking the id,
 * then a write lock while inserting. Opened instruments take their params from the app component's
 * invest data source. Closed ones compute them through InstrumentParamsCallable. Either way
 * ParamsApplier sees the outcome before the subscriber callbacks.
 */
package app.callbacks4

import A7.FunctionAdapter
import Aa.ErrorCallback
import W5.AppComponent2
import cd.ComponentHolder
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InvestInstrument
import com.quavenor.instruments.InvestInstrumentManager
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.concurrent.read
import kotlin.concurrent.write

class InvestInstrumentCreator(
    private val manager: InvestInstrumentManager,
    private val sourceAsset: Asset
) : Callable<InvestInstrument> {
    
    override fun call(): InvestInstrument {
        // Throws ClassCastException unless sourceAsset is an InvestAsset.
        val asset = sourceAsset as InvestAsset
        
        // Generate ids until one is not taken yet
        val id = manager.lock.read {
            var uuid: UUID
            do {
                uuid = UUID.randomUUID()
            } while (manager.instruments.containsKey(uuid))
            uuid
        }
        
        // Write lock to add instrument
        val instr = manager.lock.write {
            // This status also selects which params-loading path runs below.
            val status = if (asset.isEnabled(CoreServices.get().availabilityParam()))
                Instrument.Status.OPENED
            else
                Instrument.Status.CLOSED
            
            val timeExp = emptyList<TradingExpiration>()
            val expTypes = listOf(1)
            InvestInstrument(
                id,
                asset,
                status,
                timeExp,
                expTypes,
                0.0, 0.0, 0.0,
                null,
                false,
                null
            ).also {
                // Both steps run while the write lock is held. A reader taking the read lock
                // therefore sees the new entry only after InstrumentCreated has been emitted.
                manager.instruments[id] = it
                manager.updates.onNext(InstrumentCreated(it))
            }
        }
        
        // Load the trading params of the new instrument
        val params: Single<*> = if (instr.status == Instrument.Status.OPENED) {
            (Core.Companion.getInstance() as IQHorApplication)
            // Fails with ClassCastException if the holder's component is not an AppComponent2.
            val component = (IQHorApplication.componentHolder as ComponentHolder<*>).component as AppComponent2
            // firstOrError takes only the first emission for this asset, or errors if the stream
            // completes empty. That first value is then mapped through ParamsUpdater.
            component.investDataSource().observe(asset.assetId, asset.instrumentType)
                .firstOrError()
                .map(FunctionAdapter(ParamsUpdater(0, manager, instr), 1))
        } else {
            // Closed instruments never subscribe to the data source. The callable runs only when
            // the Single is subscribed.
            Single.fromCallable(InstrumentParamsCallable(manager, instr))
        }
        
        // SingleDoOnEvent hands ParamsApplier the success value or the error before the subscriber
        // gets it. subscribeOn moves the subscription, and with it the closed-path callable, onto
        // the background scheduler.
        io.reactivex.internal.operators.single.SingleDoOnEvent(params, ConsumerAdapter(ParamsApplier(manager, asset), 0))
            .subscribeOn(RxSchedulers.background)
            .subscribeBy(ErrorCallback(1), ResultCallback(0))
        
        // Returned at once, while its params may still be loading.
        return instr
    }
}
