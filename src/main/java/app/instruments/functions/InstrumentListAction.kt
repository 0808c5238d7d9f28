package app.instruments.functions

import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import java.util.UUID

/**
 * Stores the instrument it is given again with the entry of [instrumentData] (the asset's margin
 * instruments just received) that matches it ([MarginInstrumentUpdater]); gives the store's completable.
 */
class InstrumentListAction(
    @JvmField val instrumentData: List<*>,
    @JvmField val lifecycle: MarginInstrumentLifecycle,
    @JvmField val storage: InstrumentStorage<*>,
    @JvmField val id: UUID,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(instrument: Any?): Any? =
        MarginInstrumentUpdater(
            instrumentData as List<MarginInstrumentData>,
            lifecycle,
            storage as InstrumentStorage<InstrumentMapper>,
            id,
        ).invoke(instrument as InstrumentMapper)
}
