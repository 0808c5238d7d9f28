package com.quavenor.asset.repository

import app.markup.MarkupKey
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkupChanged

/** The assets' data kept on the device; here, how the spread markups follow the server's changes. */
object AssetRepository {

    /**
     * Turns a [SpreadMarkupChanged] into a change of a markups map: the changed assets' markups
     * take the place of the ones kept under the same [MarkupKey]; the others stay.
     */
    class SpreadMarkupChangeMapper : (SpreadMarkupChanged) -> ((Map<Any, Any?>) -> Map<Any, Any?>) {
        override fun invoke(change: SpreadMarkupChanged): (Map<Any, Any?>) -> Map<Any, Any?> = { state ->
            state + change.activeMarkups.associateBy { MarkupKey(it.activeId, it.instrumentType) }
        }
    }
}
