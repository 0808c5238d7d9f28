package app.trading

import com.quavenor.core.data.model.InstrumentType

/** The instrument types that may be shown, in their display order. */
data class InstrumentTypeList(val types: List<InstrumentType>)
