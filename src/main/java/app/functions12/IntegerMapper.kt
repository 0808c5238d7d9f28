/*
 * Maps each value through TpslConfig and casts the result to Int.
 */
package app.functions12

import io.reactivex.functions.Function

class IntegerMapper : Function<Any, Any> {
    override fun apply(arg0: Any): Any {
        return TpslConfig.invoke(arg0) as Int
    }
}
