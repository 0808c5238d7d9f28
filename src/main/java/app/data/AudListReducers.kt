package app.data

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition

/**
 * Folds a change into a kept list of open positions; [kind] picks how. Kind 1: a whole list
 * ([AudListState], as loaded) takes the place of the state; a list of changes ([AudEvent]s of
 * [PortfolioPosition]s) is applied to it: a deleted position leaves, and a newer version of a
 * position takes the place of its older one or, when it is new, is added at the end. The new
 * state carries the changes applied.
 */
class AudListReducers(@JvmField val kind: Int) {

    operator fun invoke(state: AudListState<Any?>, update: Any?): AudListState<Any?> {
        @Suppress("UNCHECKED_CAST")
        if (update is AudListState<*>) return update as AudListState<Any?>
        val events = (update as List<*>).filterIsInstance<AudEvent<*>>()
        val items = state.items.toMutableList()
        val applied = ArrayList<AudEvent<Any?>>()
        for (event in events) {
            val position = event.data as PortfolioPosition
            val index = items.indexOfFirst { (it as? PortfolioPosition)?.id == position.id }
            if (event.type == AudEvent.Type.DELETE) {
                if (index >= 0) {
                    items.removeAt(index)
                    applied.add(AudEvent.delete(position))
                }
            } else if (index < 0) {
                items.add(position)
                applied.add(AudEvent.add(position))
            } else if ((items[index] as PortfolioPosition).version < position.version) {
                items[index] = position
                applied.add(AudEvent.update(position))
            }
        }
        return AudListState(items, applied)
    }
}
