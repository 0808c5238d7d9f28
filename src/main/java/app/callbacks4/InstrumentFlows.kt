package app.callbacks4

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import java.util.UUID
import markers.ExperimentalApi
import selectors.InstrumentSelector
import vo.f

@ExperimentalApi
fun InstrumentManager.observeInstruments(requestId: UUID, type: InstrumentType): f<Instrument> {
    // The loaded instrument stream is combined with change events, each mapped to its instrument
    // through InstrumentSelector.
    return f.L(loadInstrument(requestId, type).j(), observeInstrumentUpdates(requestId, type).J(RegexInputValidator(InstrumentSelector(1), 0)))
}

@ExperimentalApi
fun InstrumentManager.observeInstrumentsForAsset(requestId: UUID, asset: Asset): f<Instrument> {
    // Only the asset's instrument type is used.
    return observeInstruments(requestId, asset.getInstrumentType())
}
