/*
 * Forwards apply and test calls to a wrapped function. The constructor's kind decides which
 * concrete function class the wrapped value is cast to before it is invoked with the argument. The
 * cast, not the declared (Any) -> Any? type, decides whether a call succeeds, so a mismatched kind
 * throws ClassCastException.
 */
package app.functions9

import callbacks.GovernanceMapper
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import app.instruments.functions.PositionEventFilter
import options.OptionFunctionFactory
import rxfunctions.Mapper
import rxfunctions.Predicate
import touch.TouchMapper
import uicallbacks.CallbackMapper
import wrappers.StatusMapper

/** Delegates to the wrapped [function] chosen by [kind]. */
class FunctionSwitchAdapter(val function: (Any) -> Any?, val kind: Int) : Mapper, Predicate {
    override fun apply(p0: Any): Any? {
        // Kinds above 14 or below 0 fall to the else branch and use StatusMapper.
        return when (kind) {
            14 -> {
                ForexConfirmationViewModel.Companion
                (function as PositionEventFilter).invoke(p0)
            }
            13 -> (function as CallbackMapper).invoke(p0)
            12 -> (function as CallbackMapper).invoke(p0)
            11 -> (function as CallbackMapper).invoke(p0)
            10 -> (function as CallbackMapper).invoke(p0)
            9 -> (function as PositionEventFilter).invoke(p0)
            8 -> (function as GovernanceMapper).invoke(p0)
            7 -> (function as GovernanceMapper).invoke(p0)
            6 -> (function as CallbackMapper).invoke(p0)
            5 -> (function as TouchMapper).invoke(p0)
            4 -> (function as CallbackMapper).invoke(p0)
            3 -> (function as CallbackMapper).invoke(p0)
            2 -> (function as OptionFunctionFactory).invoke(p0)
            1 -> (function as PositionEventFilter).invoke(p0)
            // Kind 0 also casts the argument to Optional<Long>, which matches the parameter type
            // of PositionOptionMapper.
            0 -> (function as PositionOptionMapper).invoke(p0 as Optional<Long>)
            else -> (function as StatusMapper).invoke(p0)
        }
    }


    /**
     * Every kind tests through PositionEventFilter, and a result that is not a Boolean throws on
     * the cast.
     */
    override fun test(p0: Any): Boolean {
        return (function as PositionEventFilter).invoke(p0) as Boolean
    }

}
