/*
 * Combines three non-null values into a Triple, keeping the Triple type.
 */
package app.rx

import app.reactive.TriFunction

object TripleCreator : TriFunction<Any, Any, Any, Triple<Any, Any, Any>> {
    override fun apply(t1: Any, t2: Any, t3: Any): Triple<Any, Any, Any> = Triple(t1, t2, t3);
}
