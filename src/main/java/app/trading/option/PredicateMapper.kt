package app.trading.option

import Ao.m_2
import Ao.n_2

internal class PredicateMapper(private val function: (Any?) -> Any?) : n_2,
    m_2 {
    override fun apply_2(value: Any?): Any? {
        return function(value)
    }

    override fun test(t: Any?): Boolean {
        // Throws if the function returns null or a non-Boolean.
        return function(t) as Boolean
    }

}
