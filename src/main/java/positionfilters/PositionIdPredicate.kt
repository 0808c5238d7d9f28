package positionfilters

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.portfolio.position.Position

/** Lets through the change events of the one position whose id is [positionId]. [kind] tags the call site. */
class PositionIdPredicate(@JvmField val positionId: String, @JvmField val kind: Int) : (AudEvent<Position>) -> Boolean {
    override fun invoke(event: AudEvent<Position>): Boolean = event.data.id == positionId
}
