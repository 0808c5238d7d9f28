/*
 * Combines two values into a Pair that callers see only as Any.
 */
package app.rx

import app.reactive.BiFunction

object PairBuilder : BiFunction<Any, Any, Any> {
    override fun apply(t: Any, u: Any): Any {
        return t to u;
    }
}
