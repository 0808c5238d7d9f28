package app.rxlambdas

/**
 * Lets a Kotlin function serve as an Rx function: each value goes to [function] (a Function1) and
 * its result is handed on as it is, whatever [R] says: the result's type is not checked, as the
 * Rx adapters of the compiled app did not check it. [kind] tags the call site.
 */
open class UncheckedFunctionAdapter<R>(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): R = (function as (Any?) -> Any?).invoke(t) as R
}
