/*
 * Finds the margin entry for a stored instrument, rebinds the instrument to that entry and writes
 * the result back to storage under id.
 */
package app.instruments.functions

import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import java.util.UUID

class MarginInstrumentUpdater(
    val marginInstruments: List<MarginInstrumentData>?,
    val useCase: MarginInstrumentLifecycle,
    val storage: InstrumentStorage<InstrumentMapper>,
    val id: UUID,
) : Function1<InstrumentMapper, Any?> {
    override fun invoke(instrument: InstrumentMapper): Any? {
        // Throws if the updater was built with a null list.
        val marginInstruments = marginInstruments!!
        // Matches on the instrument's current data id and takes the first hit; with no hit, the
        // lifecycle chooses from the whole list.
        val instrumentData = marginInstruments.firstOrNull {
            instrument.instrumentData.instrumentId == it.instrumentId
        } ?: useCase.selectActualData(marginInstruments)
        val newInstrument = ExpirationUtils.withNearestExpiration(instrument, instrumentData, useCase.timeManager.currentTime())
        return storage.update(id, newInstrument)
    }
}
