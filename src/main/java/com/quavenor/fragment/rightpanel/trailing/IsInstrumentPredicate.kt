/*
 * Returns true exactly when the argument is a TrailingSelectionHolder or a subtype of it.
 */
package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.instruments.TrailingSelectionHolder

object IsInstrumentPredicate : (Any) -> Boolean {
    override fun invoke(instance: Any): Boolean {
        return instance is TrailingSelectionHolder
    }
}
