package extractors

import com.quavenor.core.data.model.aud.AudEvent

/** Takes the changed item out of a change event. [kind] tags the call site. */
class EventItemExtractor<T>(@JvmField val kind: Int) : (AudEvent<T>) -> T {
    override fun invoke(event: AudEvent<T>): T = event.data
}
