/*
 * Wraps a one-argument function as an RxJava Function or Predicate. apply calls it and casts the
 * result to a type chosen by kind. test ignores kind and casts the result to Boolean. The casts
 * are checked only at runtime, so a mismatch throws ClassCastException inside the stream.
 */
package app.functions3

import com.quavenor.core.util.Optional
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.hor.Selection
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.functions.Function1

class MappingFunction(private val mapper: Function1<*, *>, private val kind: Int) : io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        val mapper = this.mapper as Function1<Any, Any?>
        // Kinds 1, 4, 7 and 8 return the result uncast, null included. Unlisted kinds, such as 10
        // or anything above 13, take the Int cast.
        return when (kind) {
            0 -> (mapper(t)) as Pair<*, *>
            1 -> (mapper(t))
            2 -> (mapper(t)) as Instrument
            3 -> (mapper(t)) as StrikeQuotes
            4 -> (mapper(t))
            5 -> (mapper(t)) as Triple<*, *, *>
            6 -> (mapper(t)) as Selection
            7 -> (mapper(t))
            8 -> (mapper(t))
            9 -> (mapper(t)) as Double
            11 -> (mapper(t)) as Optional<*>
            12 -> (mapper(t)) as String
            13 -> (mapper(t)) as Map<*, *>
            else -> (mapper(t)) as Int
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        return (mapper as Function1<Any, Any?>)(t) as Boolean
    }
}
