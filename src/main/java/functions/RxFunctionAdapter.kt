package functions

import io.reactivex.CompletableSource

/**
 * Maps each value to the completable that [function] gives; the [kind] only named the function's
 * concrete class.
 */
class RxFunctionAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, CompletableSource> {
    override fun apply(t: Any): CompletableSource = (function as (Any?) -> Any?).invoke(t) as CompletableSource
}
