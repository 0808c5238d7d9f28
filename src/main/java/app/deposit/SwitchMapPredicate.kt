/*
 * Adapts one source object to three RxJava interfaces. The one-argument apply casts source and its
 * result to a type picked by caseIndex, the four-argument apply always builds a Pair through
 * PairCombiner, and test always treats source as a DispatchFunction. Only apply(p1) reads
 * caseIndex.
 */
package app.deposit

import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.util.Optional
import com.quavenor.withdraw.verify.VerificationWarning
import dispatch.DispatchFunction
import functions.BalanceMapper
import lists.ListMapper
import payments.PayMapper
import payments.PayResult
import app.actions2.MixedActionFunction
import shared.TpslConfig
import tuples.PairCombiner

/** Rx mapper, four-argument function and predicate over a source chosen by [caseIndex]. */
class SwitchMapPredicate(
    private val source: TpslConfig,
    private val caseIndex: Int,
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Function4<Any, Any, Any, Any, Any>, io.reactivex.functions.Predicate<Any> {
    /**
     * Each branch assumes source is of the named type and throws ClassCastException otherwise;
     * index 7 and any other unlisted index fall through to the else branch, which calls source as
     * a plain function and expects a Double.
     */
    override fun apply(p1: Any): Any = when (caseIndex) {
        0 -> (source as FunctionHolder).invoke(p1) as org.reactivestreams.Publisher<*>
        1 -> (source as DispatchFunction).invoke(p1) as Optional<*>
        2 -> (source as PayMapper).invoke(p1) as PayResult
        3 -> (source as ListMapper).invoke(p1) as List<*>
        4 -> (source as DispatchFunction).invoke(p1) as VerificationWarning
        5 -> (source as PayMapper).invoke(p1) as List<*>
        6 -> (source as MixedActionFunction).invoke(p1) as org.reactivestreams.Publisher<*>
        8 -> (source as BalanceMapper).invoke(p1) as MarginalBalanceData
        9 -> (source as DispatchFunction).invoke(p1) as org.reactivestreams.Publisher<*>
        10 -> (source as MixedActionFunction).invoke(p1) as org.reactivestreams.Publisher<*>
        else -> (source as (Any?) -> Any?).invoke(p1) as Double
    }

    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any): Any =
        (source as PairCombiner).invoke(p1, p2, p3, p4) as Pair<*, *>

    override fun test(p1: Any): Boolean = (source as DispatchFunction).invoke(p1) as Boolean
}
