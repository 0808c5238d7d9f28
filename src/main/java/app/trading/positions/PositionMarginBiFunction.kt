/*
 * Adapts MarginFunction to Combiner by casting the first argument and the result to Boolean, which
 * throws on other types.
 */
package app.trading.positions

import combine.Combiner
import margin.MarginFunction

class PositionMarginBiFunction(
    val action: MarginFunction,
) : Combiner {

    override fun apply(t1: Any, t2: Any): Any {
        return action.invoke(t1 as Boolean, t2) as Boolean
    }
}
