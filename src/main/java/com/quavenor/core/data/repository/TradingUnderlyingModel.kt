package com.quavenor.core.data.repository

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/** An underlying asset of an instrument type, as the server lists it. */
class TradingUnderlyingModel(assetId: Int, instrumentType: InstrumentType, name: String = "") :
    Asset(assetId, instrumentType, name)
