package com.quavenor.core.microservices.topassets.response

import com.quavenor.core.data.model.InstrumentType

/**
 * How an asset of one instrument type ranks among the top assets: [value] is the figure it is
 * ranked by, [change] and [dailyChange] its price change (recent and over the day, as fractions),
 * [spread] its spread, [expiration] its nearest expiration (seconds) and [rating] its rating.
 * [ask] and [bid] are its current prices and [price] its last one. Any of them is null when the server doesn't give it.
 */
data class TopAsset(
    val assetId: Int,
    val instrumentType: InstrumentType,
    @JvmField val value: Double? = null,
    val change: Double? = null,
    val dailyChange: Double? = null,
    val spread: Double? = null,
    val expiration: Double? = null,
    val rating: Double? = null,
    val ask: Double? = null,
    val bid: Double? = null,
    val price: Double? = null,
) {
    /** The same as [assetId], as the maps of assets are keyed. */
    val id: Long get() = assetId.toLong()

    /** How much the asset's price has changed ([change]); 0 when the server gave no change. */
    val diff: Double get() = change ?: 0.0
}
