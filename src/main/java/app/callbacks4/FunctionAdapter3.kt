/*
 * Wraps one captured callback so that it can be used as an RxJava `Function`, `Predicate` or
 * `BiPredicate`, or as a `CallbackToFutureAdapter.Resolver`. Only `apply` looks at `callbackType`.
 * The other three methods always use `captured` in one fixed way and cast it to the type they
 * need.
 */
package app.callbacks4

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.actions2.MixedEventFunction
import app.cashback.MultiHandler
import app.comparison.EqualityCheck
import app.functions2.ArgumentMapper
import app.functions2.MappingFunction
import app.instruments.functions.MarginInstrumentUpdater
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * A single instance may be handed to any of the four interfaces, but each method expects
 * `captured` to be a different type, so only the method matching the constructed `captured` can be
 * called.
 */
class FunctionAdapter3(
    val captured: Any?,
    val callbackType: Int
) :
    Function<Any, Any?>, CallbackToFutureAdapter.Resolver<Any>,
    Predicate<Any>, BiPredicate<Any, Any> {
    override fun apply(p0: Any): Any? {
        return when (callbackType) {
            // Types 0, 1 and 7 do the same thing. Types 6, 9 and 11, like any other unlisted
            // value, fall through to the `MultiHandler` branch.
            0 -> (captured as CompositeMapper).invoke(p0)
            1 -> (captured as CompositeMapper).invoke(p0)
            2 -> (captured as MarginInstrumentUpdater).invoke(p0 as com.quavenor.instruments.InstrumentMapper)
            3 -> (captured as MultiHandler).invoke(p0)
            4 -> (captured as MultiHandler).invoke(p0)
            5 -> (captured as MixedEventFunction).invoke(p0)
            7 -> (captured as CompositeMapper).invoke(p0)
            8 -> (captured as ArgumentMapper).invoke(p0)
            10 -> (captured as ArgumentMapper).invoke(p0)
            12 -> (captured as MappingFunction).invoke(p0)
            13 -> (captured as MultiHandler).invoke(p0)
            // Type 14 runs the mapper only for its side effect and always returns false, whatever
            // the mapper produced.
            14 -> {
                (captured as ArgumentMapper).invoke(p0)
                false
            }
            15 -> (captured as ArgumentMapper).invoke(p0)
            else -> (captured as MultiHandler).invoke(p0)
        }
    }

    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any>): Any? {
        // Passes the completer to the captured workaround's static helper and returns whatever it
        // returns as the future's tag.
        return WaitForRepeatingRequestStart.b(captured as WaitForRepeatingRequestStart, p0)
    }

    override fun test(p0: Any, p1: Any): Boolean {
        // The checker's result is cast to Boolean, so a non-Boolean result throws
        // ClassCastException.
        return (captured as EqualityCheck).invoke(p0, p1) as Boolean
    }

    override fun test(p0: Any): Boolean {
        return (captured as ArgumentMapper).invoke(p0) as Boolean
    }
}
