package rxfunctions

import io.reactivex.functions.Function

/** Lets a Kotlin function serve as an Rx [Function] (map, switchMap, ...); [kind] tags the call site. */
class FunctionAdapter<T, R>(private val function: (T) -> R, private val kind: Int) : Function<T, R> {
    override fun apply(t: T & Any): R = function(t)
}
