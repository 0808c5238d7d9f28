package com.quavenor.portfolio.details.streams

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/** Streams for the details screen of one open position. */
class OpenDetailsStreams {

    /** The asset and currency last combined for the position, for lookups that need them later. */
    val assetCurrencyCache = AssetCurrencyCache()

    class AssetCurrencyCache {
        @Volatile
        var asset: Asset? = null
            private set

        @Volatile
        var currency: Currency? = null
            private set

        @Synchronized
        fun update(asset: Asset, currency: Currency) {
            this.asset = asset
            this.currency = currency
        }
    }

    /** A position together with its asset and the currency of its balance. */
    data class PositionAssetCurrency(
        val position: Position,
        val asset: Asset,
        val currency: Currency,
    )

    /** One emission of the details: the position, its asset and the currency of its balance. */
    data class PortfolioDetailsData(
        val position: Position,
        val asset: Asset,
        val currency: Currency,
    ) {
        /** The position the details are about: the same as [position]. */
        val subject: Position get() = position

        /** The id of the position's instrument. */
        val instrumentId: String get() = position.instrumentId
    }
}
