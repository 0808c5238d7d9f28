/*
 * Wraps a two-argument Kotlin lambda as a BiFunction, returning its result unchanged.
 */
package app.rx

import app.reactive.BiFunction

class FunctionAdapter(@JvmField val function: (Any?, Any?) -> Any?) : BiFunction<Any?, Any?, Any?> {
    override fun apply(p1: Any?, p2: Any?): Any? = function.invoke(p1, p2);
}
