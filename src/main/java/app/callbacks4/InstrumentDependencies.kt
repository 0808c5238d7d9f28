package app.callbacks4

import app.instruments.lookup.InstrumentLookup
import app.instruments.settings.InstrumentSettings
import app.trading.popular.InstrumentsRefreshAction
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentRepository

/**
 * Bundles the instrument services a component needs as one dependency. The properties are
 * read-only, so each implementation decides what it supplies.
 */
interface InstrumentDependencies {
    val instrumentRepository: InstrumentRepository
    val instrumentLookup: InstrumentLookup
    val instrumentDetails: InstrumentManager
    val instrumentSettings: InstrumentSettings
    val instrumentTracker: InstrumentsRefreshAction
}
