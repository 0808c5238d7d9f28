package com.quavenor.core.microservices.trading.response.asset

import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.InstrumentType

/** An asset bought outright (invest), with no leverage and no expiration. */
class InvestAsset(
    assetId: Int,
    name: String = "",
    ticker: String = "",
    image: String = "",
    precision: Int = 6,
    assetType: AssetType = AssetType.UNKNOWN,
    isEnabled: Boolean = true,
    isSuspended: Boolean = false,
    schedule: List<Pair<Long, Long>> = emptyList(),
) : Asset(
    assetId, InstrumentType.INVEST_INSTRUMENT, name, ticker, image, precision, assetType,
    isEnabled = isEnabled, isSuspended = isSuspended, schedule = schedule,
)
