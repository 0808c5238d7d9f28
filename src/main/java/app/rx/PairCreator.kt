/*
 * Combines two non-null values into a Pair, keeping the Pair type.
 */
package app.rx

import app.reactive.BiFunction

object PairCreator : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(t1: Any, t2: Any): Pair<Any, Any> = Pair(t1, t2);
}
