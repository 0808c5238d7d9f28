/*
 * Wraps one FunctionBase so it can be passed where a Mapper, Predicate, BiPredicate or Play
 * services OnSuccessListener is expected. Each interface method casts target to the function type
 * it needs and forwards its arguments. Only apply reads kind. The test methods and onSuccess cast
 * without checking, so target must already have the matching type or the call throws
 * ClassCastException.
 */
package app.callbacks2

import app.base.FunctionBase
import app.functions.BiPredicate
import app.functions.Mapper
import app.functions.Predicate
import app.functions3.MultiStepFunction
import app.functions9.MultiCaseMapper
import app.lambdas.TwoArgFunction
import tournament.flow.TournamentInfoIdMatcher
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts a Kotlin function to the mapper, predicate and listener interfaces;
 * [kind] selects which function type [target] is invoked as.
 */
class FunctionAdapter(
    val target: FunctionBase,
    val kind: Int
) : Mapper, Predicate, OnSuccessListener<Any?>, BiPredicate {

    override fun test(arg: Any): Boolean = (target as TournamentInfoIdMatcher).invoke(arg as com.quavenor.tournaments.impl.common.data.model.TournamentInfo)

    /**
     * Kinds 3, 6, 7 and any other unlisted value fall to the else branch and are invoked as a
     * MultiCaseMapper.
     */
    override fun apply(arg: Any): Any? {
        return when (kind) {
            0 -> (target as ActionHandler).invoke(arg)
            1 -> (target as ActionHandler).invoke(arg)
            2 -> (target as MultiStepFunction).invoke(arg)
            // Kind 4 runs the mapper only for its side effect and discards the result, so apply
            // returns false for it.
            4 -> {
                (target as MultiCaseMapper).invoke(arg)
                false
            }
            5 -> (target as MultiCaseMapper).invoke(arg)
            8 -> (target as ActionHandler).invoke(arg)
            9 -> (target as Function1<Any, Any?>).invoke(arg)
            10 -> (target as ActionHandler).invoke(arg)
            11 -> (target as ActionHandler).invoke(arg)
            12 -> (target as MultiCaseMapper).invoke(arg)
            else -> (target as MultiCaseMapper).invoke(arg)
        }
    }

    /**
     * The result is cast to Boolean, so a function that returns anything else throws here.
     */
    override fun test(arg1: Any, arg2: Any): Boolean = (target as TwoArgFunction).invoke(arg1, arg2) as Boolean

    override fun onSuccess(result: Any?) {
        (target as ActionHandler).invoke(result)
    }
}
