/*
 * Adapts one untyped function to both RxJava Function and Predicate. As a predicate, the function
 * must return a Boolean, or the cast throws.
 */
package app.trading.option

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

internal class PredicateMapper(private val function: (Any?) -> Any?) : Predicate<Any?>,
    Function<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return function(value)
    }

    override fun test(t: Any?): Boolean {
        return function(t) as Boolean
    }

}
