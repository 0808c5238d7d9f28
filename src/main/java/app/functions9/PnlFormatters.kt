package app.functions9

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.details.streams.PorfolioPnlFormatter

/** The pnl formatter of each instrument type, as [PorfolioPnlFormatter.get] picks it. */
val PorfolioPnlFormatter.Companion.byInstrumentType: Map<InstrumentType, PorfolioPnlFormatter>
    get() = pnlFormattersByType

private val pnlFormattersByType: Map<InstrumentType, PorfolioPnlFormatter> by lazy {
    InstrumentType.values().associateWith { PorfolioPnlFormatter.get(it) }
}
