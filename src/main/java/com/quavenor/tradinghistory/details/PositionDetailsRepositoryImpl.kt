package com.quavenor.tradinghistory.details

import app.callbacks8.ActionDispatcher
import app.dispatch.AssetRepository
import app.investdata.PositionSnapshot
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.position.Position
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Combines the data that a closed position's details are shown from: the position, its asset as the app's assets list
 * it and its currency as the server's currencies list it. A failure to combine them is logged under [TAG] (first-commit
 * ActionDispatcher's last kind).
 */
class PositionDetailsRepositoryImpl {

    /** [position] with its asset and currency; fails when the server lists no such asset or currency. */
    fun load(position: Position): Single<PositionSnapshot> =
        AssetRepository.getAsset(position.assetId, position.instrumentType)
            .zipWith(ConfigurationRequests.getCurrencies().map { list -> list.first { it.name == position.currency } },
                BiFunction<Asset, Currency, PositionSnapshot> { asset, currency -> Snapshot(position, asset, currency) })
            .doOnError { ActionDispatcher(16).invoke(it) }

    /** [position] on [asset] in [currency]; its quantity labelled and written as [PositionFormat] does for the asset. */
    class Snapshot(override val position: Position, asset: Asset, override val currency: Currency) : PositionSnapshot {
        private val format = PositionFormat().apply { update(asset, currency) }
        override val assetInfo = object : PositionSnapshot.AssetInfo { override val asset = asset }
        override val labels = object : PositionSnapshot.Labels { override fun quantityLabelRes() = format.quantityLabel.resId }
        override val quantityFormatter = format.quantityFormatter
    }

    companion object {
        const val TAG = "PositionDetailsRepositoryImpl"
    }
}
