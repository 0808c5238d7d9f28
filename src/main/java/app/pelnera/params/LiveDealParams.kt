package app.pelnera.params

import com.quavenor.core.data.model.InstrumentType

/** Which live deals a screen shows: those on the asset [activeId] of the instrument [type]. */
data class LiveDealParams(val activeId: Int, val type: InstrumentType)
