/*
 * Builds a Completable from a received instrument data list. It reads the instruments stored for
 * environmentId, maps them through MarginAssetMapper kind 2 wrapped in FunctionWrapper, and takes
 * the first mapped emission. That value and the received list then go to InstrumentListAction
 * through SingleCompletableMapper.
 */
package app.instruments.functions

import app.callbacks.SingleCompletableMapper
import app.common.FunctionWrapper
import app.margin.MarginAssetMapper
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import java.util.UUID

class InstrumentListCompletion(
    @JvmField val instrumentStorage: InstrumentStorage<*>,
    @JvmField val environmentId: UUID,
    @JvmField val marginInstruments: MarginInstrumentLifecycle
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val instrumentData = o as List<*>
        val instruments = instrumentStorage.get(environmentId)
        val marginAssets = MarginAssetMapper(marginInstruments, 2)
        val mapped = instruments.map(FunctionWrapper(marginAssets, 3))
        // If the mapped stream completes without emitting, the Completable errors with
        // NoSuchElementException and InstrumentListAction never runs.
        val single = FlowableElementAtSingle(mapped, 0, null)
        val action = InstrumentListAction(instrumentData, marginInstruments, instrumentStorage, environmentId)
        return SingleFlatMapCompletable(single, SingleCompletableMapper(action, 2))
    }
}
