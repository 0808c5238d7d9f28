package com.quavenor.portfolio.details.streams

import app.dispatch.AssetRepository
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.hor.CurrencyRepository
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.position.Position
import config.FeaturesProvider
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Streams for the details screen of one open position; [features] says which parts the screen shows,
 * [portfolio] gives the position's changes.
 */
class OpenDetailsStreams(val features: FeaturesProvider, val portfolio: PortfolioManager) {

    /** Formats the position's values in its asset and balance currency. */
    val positionFormat = PositionFormat()

    /** The uid of the position the streams are about; the details screen sets it when it opens. */
    var positionUid: String = ""

    /** The line the sell confirmation shows for the position: its uid. */
    val instrument: String get() = positionUid

    /** How far the current price has moved from the price the position opened at, with the asset's decimals. */
    fun priceDivergence(position: Position): String =
        positionFormat.formatMinorUnits(position.getCurrentPrice() - position.openPrice())

    /** The price the position would close at now: its current price. */
    fun marketPrice(position: Position): Double = position.getCurrentPrice()

    /** The profit, in percent of the investment, that the position pays when it closes in the money. */
    fun expectedProfitPercent(position: Position): Double {
        val invest = position.invest()
        return if (invest == 0.0) 0.0 else (position.payoutValue() - invest) / invest * 100
    }

    /** [position] after each of its changes. */
    fun positionUpdates(position: Position): Flowable<Position> = portfolio.getPosition(position.id)

    /**
     * The details of [position] after each of its changes: the position, its asset and the currency
     * of its balance (an empty currency while the server has sent none of that code).
     */
    fun observeDetails(position: Position): Flowable<PortfolioDetailsData> =
        positionUpdates(position).switchMapSingle { updated ->
            assetStream(updated.assetId, updated.instrumentType).map { asset ->
                PortfolioDetailsData(updated, asset, CurrencyRepository.getCurrency(updated.getCurrencyCode()) ?: Currency())
            }
        }

    /** The position's asset [assetId] of [instrumentType], once the assets are known. */
    fun assetStream(assetId: Int, instrumentType: InstrumentType): Single<Asset> =
        AssetRepository.getAsset(assetId, instrumentType)

    /**
     * The currency of the open position [positionId], once the portfolio holds that position and the
     * server has sent its currency.
     */
    fun detailsStream(positionId: Long): Single<Currency> =
        portfolio.getPositions()
            .concatMapIterable { positions ->
                listOfNotNull(positions.firstOrNull { it.positionId == positionId }?.let { CurrencyRepository.getCurrency(it.currency) })
            }
            .firstOrError()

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

        /** The same as [update]. */
        fun put(asset: Asset, currency: Currency) = update(asset, currency)
    }

    /** What the details of one position are about: the [position]. */
    interface Details {
        val position: Position
    }

    /** A position together with its asset and the currency of its balance. */
    data class PositionAssetCurrency(
        override val position: Position,
        val asset: Asset,
        val currency: Currency,
    ) : Details

    /** One emission of the details: the position, its asset and the currency of its balance. */
    data class PortfolioDetailsData(
        override val position: Position,
        val asset: Asset,
        val currency: Currency,
    ) : Details {
        /** The position the details are about: the same as [position]. */
        val subject: Position get() = position

        /** The id of the position's instrument. */
        val instrumentId: String get() = position.instrumentId
    }
}
