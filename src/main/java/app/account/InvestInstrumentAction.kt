package app.account

import com.quavenor.core.data.model.InstrumentType

/** The request action for the invest instrument of the asset [assetId] of [instrumentType]. */
data class InvestInstrumentAction(val assetId: Int, val instrumentType: InstrumentType)
