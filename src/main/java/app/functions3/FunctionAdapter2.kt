/*
 * Wraps one delegate object behind several callback interfaces, forwarding each call to a cast of
 * that delegate. apply picks its cast by kind, while both test methods and onItemSelected each use
 * one fixed delegate type. An instance therefore only works for the interfaces that match what it
 * was given; a mismatch throws ClassCastException at call time.
 */
package app.functions3

import app.callbacks2.MultiCaseFunction
import app.zenmerio.lambdas.ViewUpdateFunction
import app.functional.ItemCondition
import app.functional.Mapper
import app.functional.PairCondition
import app.lists.ListResultMapper
import app.mapping.ResultMapper
import app.predicates.BiPredicateInterface
import app.registration.RegistrationResultMapper
import com.quavenor.view.MultiAssetSpinner

/**
 * Adapts a wrapped function object to several callback interfaces; [kind] selects
 * which wrapped function type is expected when mapping.
 */
class FunctionAdapter2(
    val delegate: Any?,
    val kind: Int,
) : Mapper, MultiAssetSpinner.OnItemSelectedListener, PairCondition, ItemCondition {

    /**
     * Uses ResultMapper whatever kind is; a non-Boolean result throws ClassCastException.
     */
    override fun test(p0: Any): Boolean = (delegate as ResultMapper).invoke(p0) as Boolean

    /**
     * The two-argument test always goes through BiPredicateInterface.
     */
    override fun test(p0: Any, p1: Any): Boolean =
        (delegate as BiPredicateInterface).invoke(p0, p1) as Boolean

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any? =
        when (kind) {
            0 -> (delegate as ConversionFunction).invoke(p0)
            1 -> (delegate as ResultMapper).invoke(p0)
            2 -> (delegate as MultiCaseFunction).invoke(p0)
            3 -> (delegate as RegistrationResultMapper).invoke(p0)
            6 -> (delegate as ConversionFunction).invoke(p0)
            7 -> (delegate as MultiCaseFunction).invoke(p0)
            9 -> (delegate as ResultMapper).invoke(p0)
            10 -> (delegate as ListResultMapper).invoke(p0)
            11 -> (delegate as MultiCaseFunction).invoke(p0)
            12 -> (delegate as ResultMapper).invoke(p0)
            13 -> (delegate as ResultMapper).invoke(p0)
            14 -> (delegate as Function1<Any?, Any?>).invoke(p0)
            15 -> (delegate as ViewUpdateFunction).invoke(p0)
            16 -> (delegate as MultiCaseFunction).invoke(p0)
            else -> (delegate as ResultMapper).invoke(p0)
        }

    override fun onItemSelected(index: Int) {
        // Ignores kind; the delegate must be the spinner itself.
        MultiAssetSpinner.selectItem(delegate as MultiAssetSpinner, index)
    }
}
