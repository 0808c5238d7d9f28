/*
 * Returns true exactly when the argument is a TrailingSelectionHolder or a subtype of it.
 */
package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.instruments.TrailingSelectionHolder

object IsInstrumentChecker : (Any) -> Boolean {
    override fun invoke(data: Any): Boolean {
        return data is TrailingSelectionHolder
    }
}
