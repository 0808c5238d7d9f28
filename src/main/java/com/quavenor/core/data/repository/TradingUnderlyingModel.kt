package com.quavenor.core.data.repository

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * An underlying asset of an instrument type, as the server lists it: every parameter has a default, so that one read
 * from the server's JSON keeps the asset's defaults of what it leaves out.
 */
class TradingUnderlyingModel(assetId: Int = 0, instrumentType: InstrumentType = InstrumentType.UNKNOWN, name: String = "") :
    Asset(assetId, instrumentType, name)
