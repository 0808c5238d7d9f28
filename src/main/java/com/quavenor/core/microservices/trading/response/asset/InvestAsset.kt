package com.quavenor.core.microservices.trading.response.asset

import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency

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
) {
    /** The currency a quantity of the asset is counted in: its ticker after the number, with the asset's digits. */
    fun currency(): Currency =
        Currency(name = ticker, mask = if (ticker.isEmpty()) "%s" else "%s $ticker", precision = precision)
}
