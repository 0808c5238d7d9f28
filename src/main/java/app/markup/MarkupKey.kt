package app.markup

import com.quavenor.core.data.model.InstrumentType

/** The key of one asset's markups in a markups map: the asset ([activeId]) and its instrument type. */
data class MarkupKey(val activeId: Int, val instrumentType: InstrumentType)
