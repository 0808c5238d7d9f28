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

    /**
     * Readies the services before a screen builds on them. They are made ready with the component
     * that supplies them, so there is nothing left to do here.
     */
    fun prepare() {}
}
