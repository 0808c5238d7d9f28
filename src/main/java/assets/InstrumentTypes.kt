package assets

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.Instrument

/** The type of instrument this is. */
fun Instrument.instrumentType(): InstrumentType = type
