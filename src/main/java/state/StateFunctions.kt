package state

import com.quavenor.core.data.model.aud.AudListState

/**
 * Makes list states; [kind] picks the body. Kind 6 makes a loaded [AudListState] of a list that
 * was answered whole (no add, update or delete events).
 */
class StateFunctions(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> AudListState.of(p1 as List<*>, emptyList())
        else -> throw IllegalStateException("No state function of kind $kind")
    }
}
