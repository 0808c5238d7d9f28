package com.quavenor.core.data.repository

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/** An asset of an instrument type with its instruments, as the server lists it. */
class TradingInstrumentModel(assetId: Int, instrumentType: InstrumentType, name: String = "") :
    Asset(assetId, instrumentType, name)
