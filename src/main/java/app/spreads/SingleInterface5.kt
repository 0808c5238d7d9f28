package app.spreads

import app.chat.indicators.ChatRxMapper

/**
 * A mapping of one value, chosen by [kind]. Kind 5: the spread markups the server answered
 * ([com.quavenor.core.microservices.risks.response.markup.SpreadMarkups]) become a change of a
 * markups map that replaces it with these markups by key (as [ChatRxMapper] kind 5 keys them), the
 * first step of a markups stream folded from changes.
 */
class SingleInterface5(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            val markups = ChatRxMapper(5).invoke(p1) as Map<*, *>
            val replace: (Map<Any, Any?>) -> Map<Any, Any?> = { _ -> markups.mapKeys { it.key as Any } }
            replace
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
