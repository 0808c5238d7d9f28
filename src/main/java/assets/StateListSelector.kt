package assets

import com.quavenor.core.data.model.aud.AudListState

/** Picks a part of a list state; [kind] 9 gives the state's items. */
class StateListSelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> (p1 as AudListState<*>).items
    }
}
