/*
 * Adapts a two-argument function to BiFunction by casting it to CombiningFunction and checking its
 * result type, which is a list for kind 0 and a pair otherwise.
 */
package app.dispatch4

import app.callbacks4.CombiningFunction
import functions.BiFunction

class BinaryFunctionAdapter(
    val function: (Any, Any) -> Any,
    val kind: Int,
) : BiFunction<Any, Any, Any> {

    override fun apply(p0: Any, p1: Any): Any =
        when (kind) {
            0 -> {
                // Kind 0 requires a List as the first argument and throws ClassCastException for
                // anything else.
                val list = p0 as List<*>
                (function as CombiningFunction).invoke(list, p1) as List<*>
            }
            else -> (function as CombiningFunction).invoke(p0, p1) as Pair<*, *>
        }
}
