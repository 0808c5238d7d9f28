package app.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.Instrument

/**
 * Turns an instrument into its [InstrumentType], as the streams that follow the type of the
 * chosen instrument map it (FunctionAdapter3's last branch reads the result as an InstrumentType).
 */
object InstrumentConverter {
    @JvmStatic
    fun convert(instrument: Instrument): InstrumentType = instrument.type
}
