/*
 * Wraps delegates of several types behind the Transformer interface. apply hands its value to the
 * delegate type that kind selects and casts the result to the type that branch expects. The casts
 * run on every call, so a delegate returning another type fails with ClassCastException inside
 * apply, not at construction.
 */
package app.instruments.functions

import app.callbacks.PublisherCallback
import app.instrumentops.CompletableAction
import app.lambdas.Mapping
import app.mappers.ValueMapper
import app.models.Snapshot
import app.outcomes.Outcome
import app.publishers.StreamSource
import app.rxadapters.ListMapper
import app.rxfunctions.Transformer
import app.sources.ValueSourceMapping
import app.streams.CompletionSource
import app.streams.ValueSource
import app.transforms.StreamTransform
import com.quavenor.core.microservices.fininfo.response.ConditionsAsset
import com.quavenor.core.ui.Resource
import com.quavenor.instrument.amounttools.CalculatorViewModel
import com.quavenor.widget.NumPad

/**
 * Calls the wrapped function and casts its result to the type that [kind] stands for.
 */
class FunctionAdapter(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int
) : Transformer<Any, Any?>, NumPad.Listener {

    /**
     * Every cast is nullable, so a delegate that returns null passes null through in every branch.
     */
    override fun apply(value: Any): Any? {
        val delegate = this.delegate
        // Kind 8 has no case of its own. Like any value below 0 or above 17, it falls to the else
        // branch, which expects a ValueMapper returning a Snapshot.
        return when (kind) {
            // Kind 0 delegates to an InstrumentStatusUpdate, so the value must suit that
            // instance's own kind, for example an Instrument.Status for its kind 0.
            0 -> (delegate as InstrumentStatusUpdate).invoke(value) as CompletionSource?
            1 -> (delegate as CompletableAction).invoke(value) as CompletionSource?
            2 -> (delegate as ListMapper).invoke(value) as List<*>?
            3 -> (delegate as StreamTransform).invoke(value) as StreamSource<*>?
            4 -> (delegate as ValueMapper).invoke(value) as Pair<*, *>?
            5 -> (delegate as PublisherCallback).invoke(value) as StreamSource<*>?
            6 -> (delegate as ValueMapper).invoke(value) as Resource<*>?
            7 -> (delegate as Mapping).invoke(value) as Outcome?
            9 -> (delegate as Mapping).invoke(value) as StreamSource<*>?
            10 -> (delegate as Function1<Any?, Any?>).invoke(value) as StreamSource<*>?
            11 -> (delegate as Mapping).invoke(value) as CalculatorViewModel.CalculationResult?
            12 -> (delegate as ValueMapper).invoke(value) as StreamSource<*>?
            13 -> (delegate as Mapping).invoke(value) as StreamSource<*>?
            14 -> (delegate as ValueSourceMapping).invoke(value) as ValueSource<*>?
            15 -> (delegate as ValueMapper).invoke(value) as ConditionsAsset?
            16 -> (delegate as ValueMapper).invoke(value) as Boolean?
            17 -> (delegate as Mapping).invoke(value) as List<*>?
            else -> (delegate as ValueMapper).invoke(value) as Snapshot?
        }
    }
}
