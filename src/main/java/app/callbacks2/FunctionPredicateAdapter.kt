package app.callbacks2

import app.functions.Mapper
import app.functions.Predicate

class FunctionPredicateAdapter(val function: Function1<Any, Any?>, val kind: Int) : Mapper, Predicate {

    // Every kind forwards the value to the wrapped function.
    override fun test(o: Any): Boolean {
        // This throws if the function returns null or a non-Boolean value.
        return function.invoke(o) as Boolean
    }

    override fun apply(o: Any): Any? {
        return function.invoke(o)
    }
}
