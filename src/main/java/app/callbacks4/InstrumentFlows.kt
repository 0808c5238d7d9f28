@file:JvmName("InstrumentFlows")

package app.callbacks4

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import java.util.UUID
import markers.ExperimentalApi
import selectors.InstrumentSelector
import io.reactivex.Flowable
import app.callbacks4.observeInstruments as instrumentsOf

@ExperimentalApi
fun InstrumentManager.observeInstruments(requestId: UUID, type: InstrumentType): Flowable<Instrument> {
    // The loaded instrument stream is combined with change events, each mapped to its instrument
    // through InstrumentSelector.
    return Flowable.merge(loadInstrument(requestId, type).toFlowable(), observeInstrumentUpdates(requestId, type).map(RegexInputValidator(InstrumentSelector(1), 0) as io.reactivex.functions.Function<Any, Instrument>))
}

/**
 * The instrument of the open tab of asset [assetId], of the type the server names [typeName], now
 * and after each of its changes; empty when no open tab shows the asset.
 */
fun InstrumentManager.observeInstrumentsForAsset(assetId: Int, typeName: String): Flowable<out Instrument> =
    observeInstrument(assetId, InstrumentType.fromServerValue(typeName))

@ExperimentalApi
fun InstrumentManager.observeInstrumentsForAsset(requestId: UUID, asset: Asset): Flowable<Instrument> {
    // Only the asset's instrument type is used.
    return instrumentsOf(requestId, asset.getInstrumentType())
}
