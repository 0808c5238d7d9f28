package positionfilters

import com.quavenor.core.data.model.aud.AudEvent

/**
 * True for the event that deletes its item: a stream of one position's changes ends with the
 * event that closes the position. [kind] tags the call site.
 */
class EventCondition(@JvmField val kind: Int) : (AudEvent<*>) -> Boolean {
    override fun invoke(event: AudEvent<*>): Boolean = event.type == AudEvent.Type.DELETE
}
