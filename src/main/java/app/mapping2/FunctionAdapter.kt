package app.mapping2

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function to the Rx mapping and filtering interfaces.
 */
class FunctionAdapter(val function: (Any?) -> Any?, val index: Int) : Function<Any, Any>, Predicate<Any> {
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }

    override fun test(t: Any): Boolean {
        // The result is cast to Boolean, so a function used as a filter must return one; a null
        // result throws.
        return function.invoke(t) as Boolean
    }
}
