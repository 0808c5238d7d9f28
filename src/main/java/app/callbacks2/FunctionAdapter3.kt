/*
 * Wraps one delegate callback so it can serve as an RxJava Function, BiPredicate or Predicate. The
 * integer kind decides which callback type the delegate is cast to before it is invoked. Each kind
 * must be paired with a delegate of the matching type, because a mismatch only surfaces as a
 * ClassCastException when the operator is called, not at construction. Predicate results are the
 * delegate's return value cast to Boolean.
 */
package app.callbacks2

import app.comparison.ComparisonCallbacks
import app.configuration.ConfigurationCallbacks
import app.filters.FilterCallbacks
import app.instrument.InstrumentCallbacks
import app.requests.RequestCallbacks
import app.streams.StreamCallbacks
import app.withdraw.WithdrawCallbacks
import com.quavenor.zenmerio.ZenmeRioCallbacks

/**
 * Adapts a Kotlin function, chosen by [kind], to the stream operator interfaces.
 */
class FunctionAdapter3(
    @JvmField val delegate: Function<*>,
    @JvmField val kind: Int,
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.BiPredicate<Any, Any>, io.reactivex.functions.Predicate<Any> {
    /**
     * Kinds with no branch here, such as 3, 4 or 15, fall through to else and are treated as a
     * SwitchMapper.
     */
    override fun apply(o: Any): Any? {
        val delegate = this.delegate
        return when (kind) {
            0 -> (delegate as SwitchMapper).invoke(o)
            1 -> (delegate as SwitchMapper).invoke(o)
            2 -> (delegate as StreamCallbacks).invoke(o)
            5 -> (delegate as SwitchMapper).invoke(o)
            6 -> (delegate as RequestCallbacks).invoke(o)
            7 -> (delegate as SwitchMapper).invoke(o)
            8 -> (delegate as InstrumentCallbacks).invoke(o)
            9 -> (delegate as ZenmeRioCallbacks).invoke(o)
            10 -> (delegate as StreamCallbacks).invoke(o)
            11 -> (delegate as SwitchMapper).invoke(o)
            12 -> (delegate as SwitchMapper).invoke(o)
            13 -> (delegate as StreamCallbacks).invoke(o)
            14 -> (delegate as WithdrawCallbacks).invoke(o)
            16 -> (delegate as ConfigurationCallbacks).invoke(o)
            17 -> (delegate as InstrumentCallbacks).invoke(o)
            18 -> (delegate as InstrumentCallbacks).invoke(o)
            19 -> (delegate as SwitchMapper).invoke(o)
            20 -> (delegate as SwitchMapper).invoke(o)
            else -> (delegate as SwitchMapper).invoke(o)
        }
    }

    /**
     * This two-argument test ignores kind and always casts the delegate to ComparisonCallbacks.
     */
    override fun test(p0: Any, p1: Any): Boolean {
        return (delegate as ComparisonCallbacks).invoke(p0, p1) as Boolean
    }

    /**
     * Only kind 4 routes to FilterCallbacks, and every other kind is cast to InstrumentCallbacks.
     * A return value that is not a Boolean fails the cast.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            4 -> (delegate as FilterCallbacks).invoke(o) as Boolean
            else -> (delegate as InstrumentCallbacks).invoke(o) as Boolean
        }
    }
}
