/*
 * Maps two values to a Pair that is exposed only as Any.
 */
package app.rx

import app.reactive.BiFunction

object PairMapper : BiFunction<Any, Any, Any> {
    override fun apply(
        t1: Any,
        t2: Any
    ): Any = t1 to t2
}
