/*
 * Wraps one function as both a predicate and a mapper, with kind choosing which concrete function
 * type it is cast to before the call. Several kinds share the same target type. Any kind without a
 * branch falls back to ResultMapper, so a mismatch shows up as ClassCastException only at call
 * time.
 */
package app.callbacks4

import app.balance.BalanceResolver
import app.callbacks6.ResultMapper
import app.dispatch.SwitchFunction2
import app.functions3.FxInstrumentFunction
import app.functional.SwitchAction
import app.mapping.ActionDispatcher
import app.reactive.Mapper
import app.reactive.Predicate
import app.viewutils.LambdaDispatcher
import com.quavenor.asset.repository.AssetRequestFunction
import invest.deal.DealMapper

class SelectorAdapter(
    val function: (Any) -> Any?,
    val kind: Int
) : Predicate<Any>, Mapper<Any, Any?> {

    /**
     * Kinds 1, 2 and 3, plus the fallback kinds such as 0 and 8, all run ResultMapper. Kinds 4, 6,
     * 14 and 15 all run ActionDispatcher.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            1 -> (function as ResultMapper).invoke(value)
            2 -> (function as ResultMapper).invoke(value)
            3 -> (function as ResultMapper).invoke(value)
            4 -> (function as ActionDispatcher).invoke(value)
            5 -> (function as DealMapper).invoke(value)
            6 -> (function as ActionDispatcher).invoke(value)
            7 -> (function as SwitchAction).invoke(value)
            9 -> (function as AssetRequestFunction).invoke(value)
            10 -> (function as BalanceResolver).invoke(value)
            11 -> (function as LambdaDispatcher).invoke(value)
            12 -> (function as FxInstrumentFunction).invoke(value)
            13 -> (function as SwitchFunction2).invoke(value)
            14 -> (function as ActionDispatcher).invoke(value)
            15 -> (function as ActionDispatcher).invoke(value)
            else -> (function as ResultMapper).invoke(value)
        }
    }
    
    
    /**
     * Only kind 0 tests through ActionDispatcher, and every other kind tests through ResultMapper.
     * The result must be a Boolean or the cast throws.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            0 -> (function as ActionDispatcher).invoke(value) as Boolean
            else -> (function as ResultMapper).invoke(value) as Boolean
        }
    }
}
