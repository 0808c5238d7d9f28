/*
 * Resolves the open position linked to an instrument as a lazy Maybe. The chain is built from a
 * callable, two filters, a map and a flattening step that switches to a second Maybe. Nothing runs
 * until subscription, and a rejecting filter ends the result empty.
 */
package app.instrument.bind

import app.callables.InstrumentCallable
import app.callbacks2.CallbackAdapter2
import app.callbacks5.LambdaDispatcher
import app.callbacks5.ResultMapper
import app.callbacks5.SwitchLambda
import app.quavenor.functions.MappingFunction
import app.functions3.DispatchFunctionPredicate
import app.functions3.TaggedDelegate
import app.strike.ChartStrikeFunction
import auth.ChartData
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.provider.open.OpenPositionProvider
import io.reactivex.internal.operators.maybe.MaybeFlatten

class OpenPositionSource(@JvmField val openPositionProvider: OpenPositionProvider,
                         @JvmField val timeManager: ChartData
                         ) : OpenPositionRepository {

    override fun observeOpenPosition(instrument: Instrument): MaybeFlatten<*, *> {
        // MaybeFromCallable completes without a value when the callable returns null, and signals
        // an error if it throws.
        val source = io.reactivex.internal.operators.maybe.MaybeFromCallable(InstrumentCallable(instrument, 1))
        val filtered = io.reactivex.internal.operators.maybe.MaybeFilter(
            source,
            CallbackAdapter2(LambdaDispatcher(this, 11), 15)
        )
        val mapped = io.reactivex.internal.operators.maybe.MaybeMap(
            filtered,
            TaggedDelegate(SwitchLambda(instrument, 11), 18)
        )
        val checked = io.reactivex.internal.operators.maybe.MaybeFilter(
            mapped,
            DispatchFunctionPredicate(ResultMapper(8), 12)
        )
        // The inner MaybeSource returned for the checked value decides the final result. An empty
        // inner source ends the whole chain empty.
        return MaybeFlatten(
            checked,
            MappingFunction(ChartStrikeFunction(3, this, instrument), 11) as io.reactivex.functions.Function<Any?, io.reactivex.MaybeSource<Any?>>
        )
    }
}
