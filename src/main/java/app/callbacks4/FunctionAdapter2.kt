/*
 * Adapts Kotlin function objects to RxJava's BiConsumer, Function and Predicate interfaces, so one
 * class can wrap many different lambdas. The integer kind fixed at construction decides which
 * delegate type a call casts to and invokes. If kind and delegate do not match, the call throws
 * ClassCastException. accept and apply branch on kind, while test always uses SwitchFunction3.
 */
package app.callbacks4

import app.callbacks.ResultCallback
import app.counters.CountFunction
import app.functions9.SwitchFunction3
import app.lists.ListFunction
import app.mapping.StateMapper
import app.navigation.StakingConditionFunction
import app.navigation2.SwitchFunction
import app.streams.ListMapper
import app.streams.StreamFunction
import com.quavenor.portfolio.hor.toasts.HorToastsViewModel
import com.quavenor.portfolio.provider.closed.ClosedPositionsFunction

class FunctionAdapter2(
    @JvmField val delegate: kotlin.Function<*>,
    @JvmField val kind: Int
) : io.reactivex.functions.BiConsumer<Any?, Any?>, io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any> {

    override fun accept(argument0: Any?, argument1: Any?) {
        val delegate = delegate
        // Kind 0 calls an InstrumentSubscribeAction with both values; every other kind reaches the
        // ResultCallback branch.
        when (kind) {
            0 -> {
                delegate as InstrumentSubscribeAction
                delegate.invoke(argument0, argument1)
            }
            else -> {
                delegate as ResultCallback
                delegate.invoke(argument0, argument1)
            }
        }
    }

    override fun apply(
        argument0: Any
    ): Any? {
        val delegate = delegate
        // Kinds 0, 2, 3 and anything below 0 or above 19 fall into the else branch. That branch,
        // like kinds 1, 5, 9, 11, 18 and 19, calls a SwitchFunction3. Kinds 8 and 16 both call
        // InstrumentFlowFunction.
        return when (kind) {
            1 -> {
                delegate as SwitchFunction3
                delegate.invoke(argument0)
            }
            4 -> {
                delegate as StateMapper
                delegate.invoke(argument0)
            }
            5 -> {
                delegate as SwitchFunction3
                delegate.invoke(argument0)
            }
            6 -> {
                delegate as StreamFunction
                delegate.invoke(argument0)
            }
            7 -> {
                delegate as SwitchFunction
                delegate.invoke(argument0)
            }
            8 -> {
                delegate as InstrumentFlowFunction
                delegate.invoke(argument0)
            }
            9 -> {
                // Reading the HorToastsViewModel companion loads that class before delegating; the
                // value itself is unused.
                HorToastsViewModel.Companion
                delegate as SwitchFunction3
                delegate.invoke(argument0)
            }
            10 -> {
                delegate as app.navigation.SwitchFunction
                delegate.invoke(argument0)
            }
            11 -> {
                delegate as SwitchFunction3
                delegate.invoke(argument0)
            }
            12 -> {
                delegate as ListFunction
                delegate.invoke(argument0)
            }
            13 -> {
                delegate as ClosedPositionsFunction
                delegate.invoke(argument0)
            }
            14 -> {
                delegate as StakingConditionFunction
                delegate.invoke(argument0)
            }
            15 -> {
                delegate as ListMapper
                delegate.invoke(argument0)
            }
            16 -> {
                delegate as InstrumentFlowFunction
                delegate.invoke(argument0)
            }
            17 -> {
                delegate as CountFunction
                delegate.invoke(argument0)
            }
            18 -> {
                delegate as SwitchFunction3
                delegate.invoke(argument0)
            }
            19 -> {
                delegate as SwitchFunction3
                delegate.invoke(argument0)
            }
            else -> {
                delegate as SwitchFunction3
                delegate.invoke(argument0)
            }
        }
    }

    override fun test(
        argument0: Any
    ): Boolean {
        val delegate = delegate
        delegate as SwitchFunction3
        // The result must be a non-null Boolean, or the cast throws.
        return delegate.invoke(argument0) as Boolean
    }
}
