/*
 * Adapts one wrapped target to the RxJava Function, BiPredicate and Predicate interfaces, so a
 * single class can be passed wherever any of the three is expected. In apply, the branch fixed at
 * construction selects which type the target is cast to and which type its result is cast to.
 * test(t) casts the target to MappingFunction3 and test(p0, p1) casts it to OptionCalcComparator,
 * whatever the branch. A target or result of the wrong type fails with ClassCastException when the
 * method is called, not at construction.
 */
package app.functions3

import app.functions9.LambdaDispatcher
import app.mapping.ResultMapper
import app.portfolio.order.StateReducer
import app.pricing.calc.OptionCalcComparator
import app.tpsl.TpslStateMapper
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Predicate

public class FunctionAdapter3(val target: Any, val branch: Int) : io.reactivex.functions.Function<Any, Any?>, BiPredicate<Any, Any>, Predicate<Any> {
    public override fun apply(t: Any): Any? {
        // Branch values without their own case here, such as 2, 6, 8 or 14, fall to the last case,
        // which expects a MappingFunction3 target that returns an InstrumentType.
        when (branch) {
            0 -> {
                val invoked = (target as MappingFunction3).invoke(t) as String
                return invoked
            }
            1 -> {
                val iterable = (target as LambdaDispatcher).invoke(t)
                return iterable
            }
            3 -> {
                val invoked = (target as LambdaDispatcher).invoke(t) as Long
                return invoked
            }
            4 -> {
                return (target as LambdaDispatcher).invoke(t)
            }
            5 -> {
                val result = (target as LambdaDispatcher).invoke(t)
                return result
            }
            7 -> {
                val invoked = (target as MappingFunction3).invoke(t)
                return invoked
            }
            9 -> {
                return (target as TpslStateMapper).invoke(t)
            }
            10 -> {
                return (target as ResultMapper).invoke(t)
            }
            11 -> {
                return (target as MappingFunction3).invoke(t)
            }
            12 -> {
                return (target as ResultMapper).invoke(t) as Boolean
            }
            13 -> {
                return (target as StateReducer).invoke(t)
            }
            15 -> {
                val result = (target as MappingFunction3).invoke(t)
                return result
            }
            else -> {
                val trailing = (target as MappingFunction3).invoke(t) as InstrumentType
                return trailing
            }
        }
    }

    public override fun test(p0: Any, p1: Any): Boolean {
        // Ignores branch; the comparator's result must be a Boolean or the cast throws.
        val assetId = (target as OptionCalcComparator).invoke(p0, p1) as Boolean
        return assetId
    }

    public override fun test(t: Any): Boolean {
        when (branch) {
            8 -> {
                val invokeMarginTpsl = (target as MappingFunction3).invoke(t) as Boolean
                return invokeMarginTpsl
            }
            else -> {
                val invoke = (target as MappingFunction3).invoke(t) as Boolean
                return invoke
            }
        }
    }
}
