package instruments

import com.quavenor.core.data.model.InstrumentType

/**
 * Instrument types to read from the database together; the list of [types] itself.
 */
data class InstrumentTypeList(val types: List<*>) : List<InstrumentType> by types.map({ it as InstrumentType }) {
    /** The instrument types: this list itself. */
    val instrumentTypes: List<InstrumentType>
        get() = this
}
