package com.quavenor.core.microservices.trading

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.pricing.response.OptionInstrument

/** Lets through only the instruments of one asset and instrument type. */
class AssetInstrumentFilter(val assetId: Int, val instrumentType: InstrumentType) : (OptionInstrument) -> Boolean {

    override fun invoke(instrument: OptionInstrument): Boolean =
        instrument.assetId == assetId && instrument.instrumentType == instrumentType.serverValue
}
