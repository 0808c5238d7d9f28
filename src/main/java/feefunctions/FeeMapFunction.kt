package feefunctions

import io.reactivex.functions.Function

/** Lets a Kotlin function of a fee value serve as an Rx [Function] (map); [kind] tags the call site. */
class FeeMapFunction(private val function: (Any?) -> Any?, @JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any = function(t) as Any
}
