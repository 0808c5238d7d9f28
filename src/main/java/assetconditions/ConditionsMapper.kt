package assetconditions

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.Instrument
import io.reactivex.functions.Function
import java.util.UUID

/**
 * Turns the instrument made to read an asset's trading conditions into the triple that the
 * conditions screen loads them by: instrument id, instrument type, and false, since the instrument
 * is not one of an open tab's (a tab's triple has true there).
 */
class ConditionsMapper : Function<Instrument, Triple<UUID, InstrumentType, Boolean>> {
    override fun apply(instrument: Instrument): Triple<UUID, InstrumentType, Boolean> =
        Triple(instrument.id, instrument.type, false)
}
