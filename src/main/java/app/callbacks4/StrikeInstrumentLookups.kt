package app.callbacks4

import com.quavenor.instruments.StrikeOptionManager
import java.util.UUID
import java.util.concurrent.Callable

/**
 * The strike option kept under [groupId] in [cache] when called; null (an empty Maybe) while none
 * is kept. [kind] only named the class.
 */
class CachedInstrumentCallable(
    @JvmField val kind: Int,
    @JvmField val cache: StrikeOptionManager.InstrumentCache,
    @JvmField val groupId: UUID,
) : Callable<Any?> {
    override fun call(): Any? = cache.getInstrument(groupId)
}

/** Whether an instrument event is about the instrument [groupId]. [kind] only named the class. */
class GroupIdMatcher(@JvmField val groupId: UUID, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = (event as InstrumentEvent).instrument.id == groupId
}

/** The instrument of an instrument event. [kind] only named the class. */
class InstrumentUpdateMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = (event as InstrumentEvent).instrument
}
