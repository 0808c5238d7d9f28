/*
 * Kind 0 returns a Completable that takes the first instrument list the repository emits for the
 * instrument's asset id and type. It then runs DepositLimitTextMapper kind 0 on that list to
 * recalculate the margin and store it under the instrument's id. InstrumentActionFunction uses
 * this kind as its error fallback. Other kinds convert the received double with QuantityConverter
 * and set it as the quantity for the instrument's asset.
 */
package app.instruments.functions

import app.completables.CompletableFunction
import app.quantityformat.QuantityConverter
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.instruments.InstrumentImpl
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

/**
 * Kind 0 reloads the instruments of [instrument] and stores the recalculated margin data.
 * Other kinds pass a converted quantity to the cross-margin quantity model.
 */
class InstrumentUpdateAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val instrument: InstrumentImpl?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null instrument, and a null one throws before any stream is
                // built.
                val instrument = this.instrument!!
                val marginInstruments = first as MarginInstrumentLifecycle
                val assetId = instrument.assetId
                val type = instrument.type
                val timeout = marginInstruments.marginInstrumentRepository.observeInstruments(assetId, type)
                // An empty repository stream makes this single error with NoSuchElementException,
                // so no recalculation is stored.
                val single = FlowableElementAtSingle(timeout, 0, null)
                val update = DepositLimitTextMapper(second as InstrumentStorage<*>, instrument, 0, marginInstruments)
                return SingleFlatMapCompletable(single, CompletableFunction(update, 2))
            }
            else -> {
                val value = o as Double?
                val quantityInput = (first as CrossMarginQuantityModelImpl).quantityManager
                // Both the received value and instrument must be non-null here, or invoke throws
                // NullPointerException.
                val doubleValue = value!!
                quantityInput.setQuantity((second as QuantityConverter).convert(doubleValue), instrument!!.asset)
                return Unit
            }
        }
    }
}
