package app.types

import com.quavenor.core.data.model.InstrumentType

/** A set of instrument types that an order or position must belong to. */
data class InstrumentTypeList(val types: List<InstrumentType>) {
    operator fun contains(type: InstrumentType?): Boolean = type in types

    /** The same as [types]. */
    val items: List<InstrumentType> get() = types
}
