package com.quavenor.instrument.nonexpirable

import app.callbacks7.InstrumentFormatter
import com.quavenor.core.microservices.trading.response.asset.Asset
import deals.DealLimits

/**
 * The work of the non-expirable deal panel: its prices in the asset's precision, and the limits
 * of a deal's amount ([amountLimitsCalculator]).
 */
class NonExpirableInteractor(
    val formatter: InstrumentFormatter = InstrumentFormatter(),
    val amountLimitsCalculator: DealLimits = DealLimits(),
) {
    /** [price] with the decimals of [asset]. */
    fun formatPrice(price: Double, asset: Asset): String = formatter.formatQuote(price, asset)
}
