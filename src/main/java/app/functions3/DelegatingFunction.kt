/*
 * Adapts a LambdaBase delegate to the Mapper, Predicate and BiPredicate interfaces by casting it
 * to a concrete function type and calling its invoke. Only apply consults kind; testPair always
 * uses a SwitchFunction2 and test a TournamentDetailsHeaderKt. Both cast the result to Boolean, so
 * a non-Boolean return throws.
 */
package app.functions3

import app.callbacks4.ChainFunction
import app.functions.BiPredicate
import app.functions.Mapper
import app.functions.Predicate
import app.mappers.ValueMapper
import com.quavenor.dialog.confirmsell.ConfirmSellViewModel
import app.lambdas.CaseDispatchHandler
import app.dispatch2.SwitchFunction2
import app.functions2.ConditionalMapper
import app.lambdabase.LambdaBase

// Forwards to the delegate's invoke; [kind] selects the delegate's concrete type.
class DelegatingFunction(
    @JvmField val delegate: LambdaBase,
    @JvmField val kind: Int
) : Mapper, Predicate, BiPredicate {
    /**
     * Kinds 1, 2, 13 and 6, along with any other unlisted value, reach a ChainFunction; 7 to 9, 11
     * and 12 reach a TournamentDetailsHeaderKt; 4 and 10 reach a CaseDispatchHandler.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            0 -> (delegate as MultiActionFunction).invoke(p0)
            1 -> (delegate as ChainFunction).invoke(p0)
            2 -> (delegate as ChainFunction).invoke(p0)
            3 -> (delegate as ValueMapper).invoke(p0)
            4 -> (delegate as CaseDispatchHandler).invoke(p0)
            5 -> (delegate as ConditionalMapper).invoke(p0)
            7 -> (delegate as TournamentDetailsHeaderKt).invoke(p0)
            8 -> (delegate as TournamentDetailsHeaderKt).invoke(p0)
            9 -> (delegate as TournamentDetailsHeaderKt).invoke(p0)
            10 -> (delegate as CaseDispatchHandler).invoke(p0)
            11 -> (delegate as TournamentDetailsHeaderKt).invoke(p0)
            12 -> (delegate as TournamentDetailsHeaderKt).invoke(p0)
            13 -> (delegate as ChainFunction).invoke(p0)
            else -> (delegate as ChainFunction).invoke(p0)
        }
    }

    override fun testPair(
        p0: Any,
        p1: Any
    ): Boolean {
        val companion = ConfirmSellViewModel.Companion
        return (delegate as SwitchFunction2).invoke(p0, p1) as Boolean
    }

    override fun test(p0: Any): Boolean {
        return (delegate as TournamentDetailsHeaderKt).invoke(p0) as Boolean
    }
}
