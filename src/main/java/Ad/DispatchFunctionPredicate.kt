package Ad

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Runs [action] on each value, as a step of an Rx chain that ends in a Completable ([kind] names
 * the call site; 10: the pending order deep link, whose [action] is kind 3 of ActionHandler2 and
 * shows a popup). It runs the first commit's step of that kind ([app.functions3.DispatchFunctionPredicate]),
 * whose result is the action's Completable; it fails with what the action throws.
 */
class DispatchFunctionPredicate(val action: Any, val kind: Int) : Function<Any?, CompletableSource> {
    private val step = app.functions3.DispatchFunctionPredicate(action, kind)

    override fun apply(value: Any?): CompletableSource = step.apply(value) as CompletableSource
}
