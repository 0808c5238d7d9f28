/*
 * Merges one updated instrument into a copy of the map, keyed by the instrument's id, and leaves
 * the input map unchanged.
 */
package app.account

import com.quavenor.core.microservices.pricing.response.OptionInstrument
import java.util.LinkedHashMap

class InstrumentMapMerger : (LinkedHashMap<Long, OptionInstrument>, OptionInstrument) -> LinkedHashMap<Long, OptionInstrument> {
    override fun invoke(map: LinkedHashMap<Long, OptionInstrument>, updated: OptionInstrument): LinkedHashMap<Long, OptionInstrument> {
        // On a LinkedHashMap, replacing an existing id keeps that id's position, while a new id is
        // added at the end.
        return LinkedHashMap(map).apply {
            put(updated.id, updated)
        }
    }

}
