/*
 * Wraps a captured delegate as a mapper, a predicate and a two-argument predicate. In apply, kind
 * chooses the function type the delegate is cast to, while matches and test each always cast to
 * one fixed type.
 */
package app.functions

import app.router.BalanceOrStateReducer
import com.quavenor.staking.transfer_money.domain.use_case.impl.TransferAmountMapper
import functional.BiCondition
import functional.Condition
import functional.Mapper
import lambda.FunctionDelegate
import screens.TpslConfig
import app.functions8.ViewModelCallbacks

class ForwardingFunction(val delegate: FunctionDelegate, val kind: Int) : Mapper<Any, Any?>, Condition<Any>,
    BiCondition<Any, Any> {
    /**
     * Kinds 2 to 4 go to ViewModelCallbacks, 6 goes to TpslConfig and 11 goes to
     * TransferAmountMapper. Every other kind, including 5 and 10, goes to MappingFunction.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        0 -> (delegate as MappingFunction).invoke(p0)
        1 -> (delegate as MappingFunction).invoke(p0)
        2 -> (delegate as ViewModelCallbacks).invoke(p0)
        3 -> (delegate as ViewModelCallbacks).invoke(p0)
        4 -> (delegate as ViewModelCallbacks).invoke(p0)
        6 -> (delegate as TpslConfig).invoke(p0)
        7 -> (delegate as MappingFunction).invoke(p0)
        8 -> (delegate as MappingFunction).invoke(p0)
        9 -> (delegate as MappingFunction).invoke(p0)
        11 -> (delegate as TransferAmountMapper).invoke(p0)
        else -> (delegate as MappingFunction).invoke(p0)
    }

    override fun matches(p0: Any, p1: Any): Boolean =
        (delegate as BalanceOrStateReducer).invoke(p0, p1) as Boolean

    /**
     * Both branches cast to MappingFunction, so kind does not change the result. That
     * MappingFunction must be of kind 4, 6 or 11, the only kinds that return a Boolean, or the
     * cast throws.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        5 -> (delegate as MappingFunction).invoke(p0) as Boolean
        else -> (delegate as MappingFunction).invoke(p0) as Boolean
    }
}
