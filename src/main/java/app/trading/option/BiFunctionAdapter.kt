/*
 * Lets a two-argument Kotlin function serve as an RxJava BiFunction. Kind 0 also casts the result
 * to an OptionState updater, and every other kind passes the result through unchanged.
 */
package app.trading.option

import io.reactivex.functions.BiFunction
import app.callbacks7.OptionState

internal class BiFunctionAdapter(private val function: (Any?, Any?) -> Any?, private val kind: Int) : BiFunction<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> function(first, second) as (OptionState) -> OptionState
            else -> function(first, second)
        }
    }

}
