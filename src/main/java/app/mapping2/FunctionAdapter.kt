package app.mapping2

import Ao.m_2
import Ao.n_2

/**
 * Adapts a Kotlin function to the Rx mapping and filtering interfaces.
 */
class FunctionAdapter(val function: (Any?) -> Any?, val index: Int) : m_2<Any, Any>, n_2<Any> {
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }

    override fun test(t: Any): Boolean {
        // The result is cast to Boolean, so a function used as a filter must return one; a null
        // result throws.
        return function.invoke(t) as Boolean
    }
}
