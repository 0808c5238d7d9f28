/*
 * Predicate accepting only TrailingSelectionHolder instances and rejecting any other value.
 */
package app.functions7

import com.quavenor.instruments.TrailingSelectionHolder

object InstrumentTypeFilter : Function1<Any, Boolean> {
    override fun invoke(value: Any): Boolean {
        return value is TrailingSelectionHolder
    }
}
