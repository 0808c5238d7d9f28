package app.margin

import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.MarginInstrument

/**
 * Maps a stored margin instrument into the form [kind] names. Kind 2 (the margin lifecycle's
 * instrument-list update) gives the instrument as an [InstrumentMapper], the form its updater takes;
 * [lifecycle] is the margin lifecycle that asked.
 */
class MarginAssetMapper(@JvmField val lifecycle: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(instrument: Any?): Any? = when (instrument) {
        is InstrumentMapper -> instrument
        is MarginInstrument -> InstrumentMapper(
            id = instrument.id,
            asset = instrument.asset,
            instrumentStatus = instrument.status,
            instrumentData = instrument.params,
            expirations = instrument.expirations,
            expirationId = instrument.expiration?.id,
            nearestExpirationRequired = true,
            leverage = instrument.leverage,
            isInitialized = instrument.isOpen,
        )
        else -> throw IllegalArgumentException("Not a margin instrument: $instrument")
    }

    companion object {
        /**
         * [asset] as a margin instrument of its own (a new instrument id), open for trading while
         * the asset is enabled and not suspended.
         */
        @JvmStatic
        fun map(asset: com.quavenor.core.microservices.trading.response.asset.MarginAsset): InstrumentMapper =
            InstrumentMapper(
                java.util.UUID.randomUUID(),
                asset,
                if (asset.isEnabled && !asset.isSuspended) com.quavenor.instruments.Instrument.Status.OPENED
                else com.quavenor.instruments.Instrument.Status.CLOSED,
            )
    }
}
