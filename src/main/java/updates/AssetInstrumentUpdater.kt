package updates

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.margin.MarginInstrumentLifecycle

/**
 * Updates a stored instrument from a fresh copy of its [asset]; [kind] picks the instrument kind.
 * Kind 1: a margin instrument kept by [lifecycle], which takes the new asset and keeps the rest.
 */
class AssetInstrumentUpdater(
    @JvmField val kind: Int,
    @JvmField val asset: Asset,
    @JvmField val lifecycle: MarginInstrumentLifecycle,
) : (InstrumentMapper) -> InstrumentMapper? {
    override fun invoke(instrument: InstrumentMapper): InstrumentMapper? = when (kind) {
        else -> instrument.copy(asset = MarginAsset.of(asset))
    }
}
