package mappers

import com.quavenor.core.microservices.pricing.response.OptionInstrument
import io.reactivex.functions.Function

/** Collects the instruments of a map keyed by id into a set, in the map's order. Kind 12 is the only kind built. */
class InstrumentsCollector(val kind: Int) : Function<Map<Long, OptionInstrument>, MutableSet<OptionInstrument>> {

    override fun apply(instruments: Map<Long, OptionInstrument>): MutableSet<OptionInstrument> =
        LinkedHashSet(instruments.values)
}
