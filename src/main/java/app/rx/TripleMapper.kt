/*
 * Maps three values to a Triple that is exposed only as Any.
 */
package app.rx

import app.reactive.TriFunction

object TripleMapper : TriFunction<Any, Any, Any, Any> {
    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any
    ): Any = Triple(t1, t2, t3)
}
