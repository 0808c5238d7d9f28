/*
 * Wraps one FunctionHolder so it can serve as a reactive Mapper, Predicate or BiConsumerAction,
 * casting the delegate to a concrete function type on each call. Only map reads caseIndex. accept
 * casts to ClearLoadingFlagHandler and test casts to CaseDispatchFunction whatever the index. A
 * delegate of another type throws ClassCastException when the call is made, not at construction.
 */
package app.dispatch

import app.assets.AssetResolver
import app.functions3.CaseDispatchFunction
import welmetia.transfer.ui.ClearLoadingFlagHandler
import app.lambda.FunctionHolder
import app.mappers.StateMapper
import app.reactive.BiConsumerAction
import app.reactive.Mapper
import app.reactive.Predicate
import com.quavenor.deposit_bonus.ui.trade_room.AldaFenLanteRelViewModelObserver
import com.quavenor.portfolio.provider.open.PositionLookup

// caseIndex selects the concrete delegate type each call is forwarded to.
class IndexedFunctionAdapter(
    val delegate: FunctionHolder,
    val caseIndex: Int,
) : Mapper<Any, Any>, Predicate<Any>, BiConsumerAction<Any, Any> {

    override fun accept(p0: Any, p1: Any) {
        (delegate as ClearLoadingFlagHandler).invoke(p0, p1)
    }

    override fun map(it: Any): Any? {
        // Index 3 and every index above 20 have no branch and use TransformFunction, so caseIndex
        // 3 behaves like 0.
        return when (caseIndex) {
            0 -> (delegate as TransformFunction).invoke(it)
            1 -> (delegate as CaseDispatchFunction).invoke(it)
            2 -> (delegate as TransformFunction).invoke(it)
            4 -> (delegate as CaseDispatchFunction).invoke(it)
            5 -> (delegate as MappingFunction2).invoke(it)
            6 -> (delegate as CaseDispatchFunction).invoke(it)
            // The input is also cast to Boolean here, so this branch needs a Boolean input.
            7 -> (delegate as AldaFenLanteRelViewModelObserver).invoke(it as Boolean)
            8 -> (delegate as TransformFunction).invoke(it)
            9 -> (delegate as TransformFunction).invoke(it)
            10 -> (delegate as StateMapper).invoke(it)
            11 -> (delegate as CaseDispatchFunction).invoke(it)
            12 -> (delegate as PositionLookup).invoke(it)
            13 -> (delegate as TransformFunction).invoke(it)
            14 -> (delegate as CaseDispatchFunction).invoke(it)
            15 -> (delegate as TransformFunction).invoke(it)
            16 -> (delegate as CaseDispatchFunction).invoke(it)
            17 -> (delegate as AssetResolver).invoke(it)
            18 -> (delegate as TransformFunction).invoke(it)
            19 -> (delegate as StateMapper).invoke(it)
            20 -> (delegate as CaseDispatchFunction).invoke(it)
            else -> (delegate as TransformFunction).invoke(it)
        }
    }

    override fun test(p0: Any): Boolean {
        // A null or non-Boolean result from the delegate makes this cast throw.
        return (delegate as CaseDispatchFunction).invoke(p0) as Boolean
    }
}
