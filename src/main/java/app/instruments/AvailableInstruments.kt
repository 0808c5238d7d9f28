package app.instruments

import com.quavenor.core.data.model.InstrumentType

/** The instrument types the user may trade now. */
interface AvailableInstruments {
    val types: List<InstrumentType>
}
