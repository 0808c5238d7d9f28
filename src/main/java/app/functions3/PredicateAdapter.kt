/*
 * Adapts a FunctionHolder to four callback interfaces, with behaviour fixed by the selector given
 * at construction. The one-argument apply and test choose a branch by selector, cast delegate to
 * the function type that branch expects and cast its result. The two-argument accept and test
 * ignore the selector. The runtime delegate must therefore implement whichever type the selector
 * leads to, or the call fails with a cast exception.
 */
package app.functions3

import app.callable.FunctionHolder
import app.callbacks2.SwitchFunction2
import app.callbacks4.InstrumentEvent
import app.callbacks4.SwitchedMapper
import app.callbacks5.ErrorAndMapHandler
import app.callbacks8.ActionDispatcher
import app.evaluators.BooleanBiFunction
import app.functional.BiConsumerAction
import app.functional.BiPredicate
import app.functional.Mapper
import app.functional.Predicate
import app.quavenor.functions.IndexedFunction1
import app.mapped.ObservableMapperResult
import app.navigation.kyc.FlowResultHandler
import app.reactive.EventSource
import app.reactive.Observable
import app.reactive.Observable2
import app.results.Logger2Result
import app.streams.Result
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.profile.ProfileFunction

// Forwards to the wrapped function chosen by [selector] and casts its result.
class PredicateAdapter(
    @JvmField val delegate: FunctionHolder,
    @JvmField val selector: Int
) : Mapper, Predicate, BiConsumerAction, BiPredicate {

    /**
     * Always treats delegate as a FlowResultHandler, whatever the selector.
     */
    override fun accept(first: Any, second: Any) {
        (delegate as FlowResultHandler).invoke(first, second)
    }

    /**
     * Selectors 3, 7, 12, 15, 18 and any value outside 0 to 19 reach the last branch, which
     * expects a SpreadMarkup result.
     */
    override fun apply(value: Any): Any {
                when (selector) {
            0 -> return (delegate as AmountCalculatorUseCase).invoke(value) as Result
            1 -> return (delegate as SwitchFunction2).invoke(value) as Observable
            2 -> return (delegate as SwitchedMapper).invoke(value) as Instrument
            4 -> return (delegate as SwitchFunction2).invoke(value) as Result
            5 -> return (delegate as ErrorAndMapHandler).invoke(value) as List<*>
            // Unchecked cast: any one-argument Kotlin function passes here, and only the
            // Logger2Result cast checks what it returned.
            6 -> return (delegate as Function1<Any?, Any?>).invoke(value) as Logger2Result
            8 -> return (delegate as IndexedFunction1).invoke(value) as BinaryOption
            9 -> return (delegate as ActionDispatcher).invoke(value) as Double
            10 -> return (delegate as IndexedFunction1).invoke(value) as Pair<*, *>
            11 -> return (delegate as InstrumentEvent).invoke(value) as Observable2
            13 -> return (delegate as InstrumentEvent).invoke(value) as ObservableMapperResult
            14 -> return (delegate as SwitchFunction2).invoke(value) as Result
            16 -> return (delegate as ProfileFunction).invoke(value) as Observable2
            17 -> return (delegate as InstrumentEvent).invoke(value) as EventSource
            19 -> return (delegate as IndexedFunction1).invoke(value) as LongArray
            else -> return (delegate as SwitchFunction2).invoke(value) as SpreadMarkup
        }
    }

    /**
     * Always uses a BooleanBiFunction; the selector is not consulted.
     */
    override fun test(first: Any, second: Any): Boolean {
        return (delegate as BooleanBiFunction).invoke(first, second) as Boolean
    }

    /**
     * Only selector 12 goes to a SwitchFunction2; selector 3 and every other value call an
     * IndexedFunction1.
     */
    override fun test(value: Any): Boolean {
                when (selector) {
            3 -> return (delegate as IndexedFunction1).invoke(value) as Boolean
            12 -> return (delegate as SwitchFunction2).invoke(value) as Boolean
            else -> return (delegate as IndexedFunction1).invoke(value) as Boolean
        }
    }
}
