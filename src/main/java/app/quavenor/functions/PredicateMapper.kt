/*
 * Exposes one FunctionHolder as a two-argument predicate, a mapper and a one-argument predicate.
 * The apply method uses the type code to choose which function class to cast to. Both test methods
 * cast to a single class, whatever the type. Each call forwards its arguments unchanged, and a
 * mismatched holder throws ClassCastException.
 */
package app.quavenor.functions

import app.functions3.RxMapperFunction
import functional.BiPredicate
import functional.Mapper
import functional.Predicate
import callbacks.ActionHandler
import app.callbacks4.ReactiveMappingDispatchFunction
import app.callbacks5.PrimaryLambdaSwitch
import app.functions9.PendingDetailsComparator
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import lambdas.FunctionHolder

class PredicateMapper(
    val function: FunctionHolder,
    val type: Int
) : BiPredicate<Any, Any>, Mapper<Any, Any?>, Predicate<Any> {

    /**
     * For every type code this casts to PendingDetailsComparator, and its result must be a
     * Boolean.
     */
    override fun test(t: Any, u: Any): Boolean {
        return (function as PendingDetailsComparator).invoke(t, u) as Boolean
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        when (type) {
            0 -> return (function as ReactiveMappingDispatchFunction).invoke(t)
            3 -> return (function as RxMapperFunction).invoke(t)
            4 -> return (function as ReactiveMappingDispatchFunction).invoke(t)
            5 -> return  (function as ReactiveMappingDispatchFunction).invoke(t)
            6 -> return (function as RxMapperFunction).invoke(t)
            7 -> return (function as PrimaryLambdaSwitch).invoke(t)
            8 -> return (function as RxMapperFunction).invoke(t)
            10 -> return (function as ReactiveMappingDispatchFunction).invoke(t)
            11 -> {
                FxConfirmationViewModel.Companion
                return (function as ReactiveMappingDispatchFunction).invoke(t)
            }
            12 -> return (function as ActionHandler).invoke(t)
            13 -> return (function as RxMapperFunction).invoke(t)
            14 -> {
                TradingBloc.Companion
                return (function as ReactiveMappingDispatchFunction).invoke(t)
            }
            else -> return (function as Function1<Any, Any>).invoke(t)
        }
    }

    /**
     * Both branches cast to RxMapperFunction, so the type code does not change the result, which
     * must be a Boolean.
     */
    override fun test(t: Any): Boolean {
        when (type) {
            2 -> return (function as RxMapperFunction).invoke(t) as Boolean
            else -> return (function as RxMapperFunction).invoke(t) as Boolean
        }

    }
}
