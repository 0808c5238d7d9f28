package instruments

import com.quavenor.core.data.model.InstrumentType

/** The instrument types that a query or filter takes in. */
data class InstrumentTypeSet(val types: Set<InstrumentType>) {
    operator fun contains(type: InstrumentType): Boolean = type in types
}
