package app.mappers

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition

/**
 * Turns what a stream gives into the changes of a kept list; [kind] picks how. Kind 9: a batch of
 * positions as the portfolio service pushed them becomes their changes: a closed position is
 * deleted, an open one updated (added when the list lacks it).
 */
class StateMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (value as List<*>).map { item ->
            val position = item as PortfolioPosition
            if (position.status == PortfolioPosition.Status.CLOSED) AudEvent.delete(position) else AudEvent.update(position)
        }
    }
}
