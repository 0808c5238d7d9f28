package app.lists

import com.quavenor.core.data.model.aud.AudListState

/** Turns a loaded list into the state of a kept list; [kind] picks how. Kind 11: the list as it is, with no changes. */
class ListMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> AudListState.of((value as List<*>).toList(), emptyList())
    }
}
