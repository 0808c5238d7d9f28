/*
 * Wraps a Kotlin one-argument function as both an RxJava Function and Predicate, so one callback
 * can serve map-style or filter-style operators. apply forwards the argument, and for kinds 5 to 8
 * it casts the result to a nullable type.
 */
package app.callbacks4

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.util.Optional

/**
 * Adapts a Kotlin function to RxJava's Function and Predicate; [kind] selects the variant.
 */
class FunctionPredicateAdapter(val function: Function1<Any?, Any?>, val kind: Int) : Function<Any, Any?>, Predicate<Any> {
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            5 -> function(t) as Function1<*, *>?
            6 -> function(t) as Commission?
            7 -> function(t) as String?
            8 -> function(t) as Optional<*>?
            10 -> function(t)
            11 -> function(t)
            else -> function(t)
        }
    }

    /**
     * Every kind casts the result to Boolean, so a null or non-Boolean result throws.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            3 -> function(t) as Boolean
            4 -> function(t) as Boolean
            else -> function(t) as Boolean
        }
    }
}
