package Ce

import app.callbacks4.observeInstrumentsForAsset as observeForAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import io.reactivex.Flowable
import java.util.UUID

/**
 * Instrument [id] of [asset] from [manager], now and after each of its changes: the instrument
 * extension in the static form these callers use.
 */
fun observeInstrumentsForAsset(manager: InstrumentManager, id: UUID, asset: Asset): Flowable<Instrument> =
    manager.observeForAsset(id, asset)

/** The same, from the manager that handles the asset's instrument type. */
fun InstrumentManager.Companion.observeInstrumentsForAsset(id: UUID, asset: Asset): Flowable<Instrument> =
    observeInstrumentsForAsset(managers.get(asset.instrumentType), id, asset)
