/*
 * Returns true exactly when the argument is a TrailingSelectionHolder or a subtype of it.
 */
package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.instruments.TrailingSelectionHolder

object IsInstrumentMatcher : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return item is TrailingSelectionHolder
    }
}
