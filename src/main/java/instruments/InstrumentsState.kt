package instruments

import com.quavenor.core.data.model.InstrumentType

/** The kinds of instrument the user may trade now, as [com.quavenor.core.features.instrument.InstrumentFeatureHelper.getInstrumentsState] gives them. */
typealias InstrumentsState = List<InstrumentType>
