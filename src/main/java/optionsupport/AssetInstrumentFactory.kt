package optionsupport

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.instruments.binary.BinaryOptionManager
import java.util.UUID
import kotlin.concurrent.write

/**
 * Makes a new binary option for [asset] in the option storage it is given, keeps it there and
 * gives it back (the binary option manager's createInstrument). The option trades the expirations
 * of [asset] (those the manager's expiration helper lists for a turbo or binary asset, else those
 * listed with the asset), the nearest one picked. [kind] only named the call site; [manager] owns
 * the storage.
 */
class AssetInstrumentFactory(
    @JvmField val kind: Int,
    @JvmField val asset: Asset,
    @JvmField val manager: BinaryOptionManager,
) : (Any?) -> Any? {
    override fun invoke(storage: Any?): Any? {
        val optionStorage = storage as BinaryOptionManager.OptionStorage
        val instrumentAsset = asset as? InstrumentAsset ?: InstrumentAsset(
            asset.assetId, asset.instrumentType, asset.name, asset.image, asset.precision,
            asset.isEnabled, asset.isSuspended,
        )
        val expirations = if (asset is TurboBinaryAsset) {
            optionStorage.getExpirations(asset)
        } else {
            RefreshAction.expirationsOf(instrumentAsset)
        }
        val option = BinaryOption(
            UUID.randomUUID(),
            instrumentAsset,
            Instrument.Status.OPENED,
            expirations,
            expirations.firstOrNull(),
            turboAsset = instrumentAsset.takeIf { asset.instrumentType == InstrumentType.TURBO_INSTRUMENT },
            binaryAsset = instrumentAsset.takeIf { asset.instrumentType == InstrumentType.BINARY_INSTRUMENT },
        )
        optionStorage.optionsLock.write {
            optionStorage.options[option.instrumentId] = option
        }
        return option
    }
}
