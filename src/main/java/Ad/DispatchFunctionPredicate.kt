package Ad

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Runs [action] on each value, as a step of an Rx chain that ends in a Completable ([kind] names
 * the call site; 10: the pending order deep link). An action that gives a Completable (kind 3 of
 * ActionHandler2 shows a popup) goes on as that Completable; any other completes once the action
 * has run. It fails with what the action throws.
 */
class DispatchFunctionPredicate(val action: Any, val kind: Int) : Function<Any?, CompletableSource> {
    /** [action] is a one-argument function (a Kotlin lambda or a class that implements Function1). */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): CompletableSource =
        Completable.defer {
            (action as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(value) as? CompletableSource ?: Completable.complete()
        }
}
