package filters

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.InstrumentState

/** Tests of the instruments that a filter lets through. */
object InstrumentFilters {
    /** True when [instrument] is of instrument [type] and trades [asset] (the same asset id). */
    @JvmStatic
    fun matches(instrument: InstrumentState, type: InstrumentType, asset: Asset): Boolean =
        instrument.asset.instrumentType == type && instrument.asset.assetId == asset.assetId
}
