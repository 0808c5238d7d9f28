package com.quavenor.core.microservices.trading.response.asset

import com.quavenor.core.data.model.InstrumentType

/** What names an asset: its id within one instrument type. */
interface AssetIdentifier {
    fun getAssetId(): Int

    fun getInstrumentType(): InstrumentType
}
