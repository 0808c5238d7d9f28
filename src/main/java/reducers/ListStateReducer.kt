package reducers

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.portfolio.position.Position

/**
 * Folds one batch of changes into a list state. [kind] 1 (the only one made): a list of open
 * [Position]s, matched by id: an added position is appended, an updated one replaces the one with
 * its id (or is appended when there is none), a deleted one is removed. The new state carries the
 * batch as its events.
 */
class ListStateReducer(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val state = p1 as AudListState<Position>
        val events = p2 as List<AudEvent<Position>>
        val items = state.items.toMutableList()
        for (event in events) {
            val position = event.data
            val index = items.indexOfFirst { it.id == position.id }
            when (event.type) {
                AudEvent.Type.ADD, AudEvent.Type.UPDATE ->
                    if (index >= 0) items[index] = position else items.add(position)
                AudEvent.Type.DELETE ->
                    if (index >= 0) items.removeAt(index)
            }
        }
        return AudListState.of(items, events)
    }
}
